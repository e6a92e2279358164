/*
 * Binds the fragment's views from an inflated layout into its fields and wires click handling for
 * sixteen of them. The constructor finds every view up front and attaches debounced listeners that
 * call one of six fragment handlers. Each listener passes the clicked view along, so several views
 * can share one handler. The private View fields mirror the clickable views only so that unbind
 * can work. unbind must run at most once: it nulls the fragment's fields and then detaches each
 * listener.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import seldara.bases.utils.CircleImageView;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * Each of these private fields holds a view that received a click listener. unbind needs them
   * because it clears the fragment's own fields before it detaches the listeners.
   */
  private View civCourseView;

  private View civExamView;

  private View civTrainingView;

  private View civCertifyView;

  private View tvViewAllCourseView;

  private View tvViewAllExamView;

  private View tvViewAllTrainingView;

  private View vTrainingBgView;

  private View tvTrainingNameView;

  private View tvTrainingAddressView;

  private View tvTrainingTimeView;

  private View tvTrainingSignInView;

  private View tvTrainingResultView;

  private View ivScanView;

  private View ivMsgView;

  private View btnRetryView;

  /**
   * source must be the root of the layout after inflation, because every lookup below is required
   * and throws when its id is missing or the view has the wrong type. A throw leaves the fields
   * and listeners set so far in place, with no binding returned to undo them.
   */
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // Clickable views are found once as a plain View and then cast. One reference is then shared
    // by the fragment field, the listener and the matching private field.
    view = Utils.findRequiredView(source, R.id.civCourse, "field 'civCourse' and method 'onGoToCourse'");
    target.civCourse = Utils.castView(view, R.id.civCourse, "field 'civCourse'", CircleImageView.class);
    civCourseView = view;
    // Debounced listeners ignore a click that arrives while another debounced click is still
    // pending on the main thread, so a double tap fires the handler once. Each listener captures
    // target and hands the tapped view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToCourse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civExam, "field 'civExam' and method 'onGoToExam'");
    target.civExam = Utils.castView(view, R.id.civExam, "field 'civExam'", CircleImageView.class);
    civExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToExam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civTraining, "field 'civTraining' and method 'onGoToTraining'");
    target.civTraining = Utils.castView(view, R.id.civTraining, "field 'civTraining'", CircleImageView.class);
    civTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTraining(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civCertify, "field 'civCertify' and method 'onGoToCertificationList'");
    target.civCertify = Utils.castView(view, R.id.civCertify, "field 'civCertify'", CircleImageView.class);
    civCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToCertificationList(p0);
      }
    });
    // These labels, like appbar and tvStudyLabel after them, are only bound. No listener is
    // attached, so tapping them triggers nothing through this binding.
    target.tvCourser = Utils.findRequiredViewAsType(source, R.id.tvCourser, "field 'tvCourser'", TextView.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tvExam, "field 'tvExam'", TextView.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tvTraining, "field 'tvTraining'", TextView.class);
    target.tvCertify = Utils.findRequiredViewAsType(source, R.id.tvCertify, "field 'tvCertify'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvStudyLabel = Utils.findRequiredViewAsType(source, R.id.tvStudyLabel, "field 'tvStudyLabel'", TextView.class);
    // tvViewAllCourse and the civCourse icon both call onGoToCourse. The handler receives the
    // clicked view, so it can tell which of the two was tapped if it needs to. The exam and
    // training pairs below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tvViewAllCourse, "field 'tvViewAllCourse' and method 'onGoToCourse'");
    target.tvViewAllCourse = Utils.castView(view, R.id.tvViewAllCourse, "field 'tvViewAllCourse'", TextView.class);
    tvViewAllCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToCourse(p0);
      }
    });
    // The cover, play and name views of this section get no listener. The only course navigation
    // comes from tvViewAllCourse and civCourse.
    target.ivStudyCover = Utils.findRequiredViewAsType(source, R.id.ivStudyCover, "field 'ivStudyCover'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvStudyProcess = Utils.findRequiredViewAsType(source, R.id.tvStudyProcess, "field 'tvStudyProcess'", TextView.class);
    target.tvExamLabel = Utils.findRequiredViewAsType(source, R.id.tvExamLabel, "field 'tvExamLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewAllExam, "field 'tvViewAllExam' and method 'onGoToExam'");
    target.tvViewAllExam = Utils.castView(view, R.id.tvViewAllExam, "field 'tvViewAllExam'", TextView.class);
    tvViewAllExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToExam(p0);
      }
    });
    target.ivExamCover = Utils.findRequiredViewAsType(source, R.id.ivExamCover, "field 'ivExamCover'", ImageView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tvExamScore, "field 'tvExamScore'", TextView.class);
    target.examStatus = Utils.findRequiredViewAsType(source, R.id.examStatus, "field 'examStatus'", TextView.class);
    target.tvTrainingLabel = Utils.findRequiredViewAsType(source, R.id.tvTrainingLabel, "field 'tvTrainingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewAllTraining, "field 'tvViewAllTraining' and method 'onGoToTraining'");
    target.tvViewAllTraining = Utils.castView(view, R.id.tvViewAllTraining, "field 'tvViewAllTraining'", TextView.class);
    tvViewAllTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTraining(p0);
      }
    });
    // vTrainingBg is stored without a cast, so the fragment's field is a plain View. This view and
    // the five training text views that follow all call onGoToTrainingDetail, so taps on any of
    // these six views reach the same handler.
    view = Utils.findRequiredView(source, R.id.vTrainingBg, "field 'vTrainingBg' and method 'onGoToTrainingDetail'");
    target.vTrainingBg = view;
    vTrainingBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTrainingDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrainingName, "field 'tvTrainingName' and method 'onGoToTrainingDetail'");
    target.tvTrainingName = Utils.castView(view, R.id.tvTrainingName, "field 'tvTrainingName'", TextView.class);
    tvTrainingNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTrainingDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrainingAddress, "field 'tvTrainingAddress' and method 'onGoToTrainingDetail'");
    target.tvTrainingAddress = Utils.castView(view, R.id.tvTrainingAddress, "field 'tvTrainingAddress'", TextView.class);
    tvTrainingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTrainingDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrainingTime, "field 'tvTrainingTime' and method 'onGoToTrainingDetail'");
    target.tvTrainingTime = Utils.castView(view, R.id.tvTrainingTime, "field 'tvTrainingTime'", TextView.class);
    tvTrainingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTrainingDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrainingSignIn, "field 'tvTrainingSignIn' and method 'onGoToTrainingDetail'");
    target.tvTrainingSignIn = Utils.castView(view, R.id.tvTrainingSignIn, "field 'tvTrainingSignIn'", TextView.class);
    tvTrainingSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTrainingDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrainingResult, "field 'tvTrainingResult' and method 'onGoToTrainingDetail'");
    target.tvTrainingResult = Utils.castView(view, R.id.tvTrainingResult, "field 'tvTrainingResult'", TextView.class);
    tvTrainingResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToTrainingDetail(p0);
      }
    });
    target.tvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.tvQuestionnaire, "field 'tvQuestionnaire'", TextView.class);
    // Layout ids written in snake case, such as gv_center_loading, still map onto camel-case
    // fragment fields.
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ConstraintLayout.class);
    // This id comes from the R class of the com.xx.base package rather than com.taltaren.R. The
    // layout must therefore carry the container id defined in that package's resources.
    target.container = Utils.findRequiredViewAsType(source, com.xx.base.R.id.container, "field 'container'", CoordinatorLayout.class);
    // ivScan, ivMsg and btnRetry all share onNavBtnClicked, so that handler must tell them apart
    // by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onNavBtnClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onNavBtnClicked'");
    target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBtnClicked(p0);
      }
    });
    // The three no-data containers, and noConnection further down, are bound without listeners. Of
    // this group, only btnRetry reacts to clicks.
    target.noCourseData = Utils.findRequiredViewAsType(source, R.id.no_course_data, "field 'noCourseData'", RelativeLayout.class);
    target.noExamData = Utils.findRequiredViewAsType(source, R.id.no_exam_data, "field 'noExamData'", RelativeLayout.class);
    target.noTrainData = Utils.findRequiredViewAsType(source, R.id.no_train_data, "field 'noTrainData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onNavBtnClicked'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBtnClicked(p0);
      }
    });
    target.noConnection = Utils.findRequiredViewAsType(source, R.id.no_connection, "field 'noConnection'", ConstraintLayout.class);
    target.scContainer = Utils.findRequiredViewAsType(source, R.id.scContainer, "field 'scContainer'", NestedScrollView.class);
    target.ivPonit = Utils.findRequiredViewAsType(source, R.id.ivPonit, "field 'ivPonit'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.noSelectCourse = Utils.findRequiredViewAsType(source, R.id.noSelectCourse, "field 'noSelectCourse'", ConstraintLayout.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second call fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment field lets the views be released once the layout is gone. The
    // fragment must not read these fields after unbind, or it will get null.
    target.ivBg = null;
    target.civCourse = null;
    target.civExam = null;
    target.civTraining = null;
    target.civCertify = null;
    target.tvCourser = null;
    target.tvExam = null;
    target.tvTraining = null;
    target.tvCertify = null;
    target.appbar = null;
    target.tvStudyLabel = null;
    target.tvViewAllCourse = null;
    target.ivStudyCover = null;
    target.ivPlay = null;
    target.tvCourseName = null;
    target.tvStudyProcess = null;
    target.tvExamLabel = null;
    target.tvViewAllExam = null;
    target.ivExamCover = null;
    target.tvExamName = null;
    target.tvExamScore = null;
    target.examStatus = null;
    target.tvTrainingLabel = null;
    target.tvViewAllTraining = null;
    target.vTrainingBg = null;
    target.tvTrainingName = null;
    target.tvTrainingAddress = null;
    target.tvTrainingTime = null;
    target.tvTrainingSignIn = null;
    target.tvTrainingResult = null;
    target.tvQuestionnaire = null;
    target.gvCenterLoading = null;
    target.loadingView = null;
    target.container = null;
    target.ivScan = null;
    target.ivMsg = null;
    target.noCourseData = null;
    target.noExamData = null;
    target.noTrainData = null;
    target.btnRetry = null;
    target.noConnection = null;
    target.scContainer = null;
    target.ivPonit = null;
    target.tv = null;
    target.noSelectCourse = null;
    target.pageTitle = null;

    // Each listener holds the captured fragment, so it is removed from its view before the private
    // reference is dropped. These views are read from the private fields because the matching
    // fragment fields were already cleared above.
    civCourseView.setOnClickListener(null);
    civCourseView = null;
    civExamView.setOnClickListener(null);
    civExamView = null;
    civTrainingView.setOnClickListener(null);
    civTrainingView = null;
    civCertifyView.setOnClickListener(null);
    civCertifyView = null;
    tvViewAllCourseView.setOnClickListener(null);
    tvViewAllCourseView = null;
    tvViewAllExamView.setOnClickListener(null);
    tvViewAllExamView = null;
    tvViewAllTrainingView.setOnClickListener(null);
    tvViewAllTrainingView = null;
    vTrainingBgView.setOnClickListener(null);
    vTrainingBgView = null;
    tvTrainingNameView.setOnClickListener(null);
    tvTrainingNameView = null;
    tvTrainingAddressView.setOnClickListener(null);
    tvTrainingAddressView = null;
    tvTrainingTimeView.setOnClickListener(null);
    tvTrainingTimeView = null;
    tvTrainingSignInView.setOnClickListener(null);
    tvTrainingSignInView = null;
    tvTrainingResultView.setOnClickListener(null);
    tvTrainingResultView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    // btnRetry is the last listener detached. After this the binding holds neither views nor the
    // fragment.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
