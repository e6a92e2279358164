package seldara.models.gostudy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.client.android.CaptureActivity;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;
import com.taltaren.mvc.SingeInfo;

import java.util.Arrays;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.mvp.view.BaseView;
import seldara.bases.network.reqmodels.ReqTokenModel;
import seldara.bases.utils.CircleImageView;
import seldara.bases.utils.ScreenUtils;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.TimeFormatUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListItemRespModelV2;
import seldara.models.gostudy.mvp.presenter.CourseListPresenter;
import seldara.models.gostudy.mvp.presenter.CourseListPresenterImpl;
import seldara.models.gostudy.mvp.presenter.RecentPresenter;
import seldara.models.gostudy.mvp.presenter.RecentPresenterImpl;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.IRecentView;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.reqmodels.MessageReqModel;
import seldara.models.gostudy.network.reqmodels.TrainingReqModel;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;
import seldara.models.gostudy.network.respmodels.MessageRespModel;
import seldara.models.gostudy.network.respmodels.SignInfoRespModel;
import seldara.models.gostudy.network.respmodels.bean.CourseBean;
import seldara.models.gostudy.network.respmodels.bean.ExamBean;
import seldara.models.gostudy.network.respmodels.bean.TrainBean;
import seldara.models.gostudy.ui.activity.MyCourseActivity;
import seldara.models.gostudy.ui.activity.MyExamActivity;
import seldara.models.gostudy.ui.activity.MyTrainingActivity;
import seldara.models.gostudy.ui.activity.QuestionnaireListActivity;
import seldara.models.gostudy.ui.activity.SignInAndSignOutActivity;
import seldara.models.gostudy.ui.activity.TrainingDetailActivity;
import seldara.models.mypersonalcenter.ui.activity.certify.CertifyActivity;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;

/**
 * 学习tab
 * Use the {@link StudyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StudyFragment extends BaseFragment implements IRecentView, BaseView.MsgView, ITrainingView.IScanView, AppBarLayout.OnOffsetChangedListener {
    final String TAG = "StudyFragment";

    /**
     * Static, so it is shared by every instance. It stays true until showNoSelectedCourse runs,
     * and MyCourseActivity receives it as "is_already_selected".
     */
    public static boolean haveSelectedCourse = true;//是否选了课程
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.civCourse)
    CircleImageView civCourse;
    @BindView(R.id.civExam)
    CircleImageView civExam;
    @BindView(R.id.civTraining)
    CircleImageView civTraining;
    @BindView(R.id.civCertify)
    CircleImageView civCertify;
    @BindView(R.id.tvViewAllCourse)
    TextView tvViewAllCourse;
    @BindView(R.id.tvCourser)
    TextView tvCourser;
    @BindView(R.id.ivStudyCover)
    ImageView ivStudyCover;
    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvStudyProcess)
    TextView tvStudyProcess;
    @BindView(R.id.tvViewAllExam)
    TextView tvViewAllExam;
    @BindView(R.id.tvExam)
    TextView tvExam;
    @BindView(R.id.ivExamCover)
    ImageView ivExamCover;
    @BindView(R.id.tvExamName)
    TextView tvExamName;
    @BindView(R.id.tvExamScore)
    TextView tvExamScore;
    @BindView(R.id.examStatus)
    TextView examStatus;
    @BindView(R.id.tvViewAllTraining)
    TextView tvViewAllTraining;
    @BindView(R.id.tvTraining)
    TextView tvTraining;
    @BindView(R.id.vTrainingBg)
    View vTrainingBg;
    @BindView(R.id.tvTrainingSignIn)
    TextView tvTrainingSignIn;
    @BindView(R.id.tvTrainingTime)
    TextView tvTrainingTime;
    @BindView(R.id.tvCertify)
    TextView tvCertify;
    @BindView(R.id.tvQuestionnaire)
    TextView tvQuestionnaire;
    @BindView(R.id.tvTrainingResult)
    TextView tvTrainingResult;
    @BindView(R.id.tvTrainingName)
    TextView tvTrainingName;
    @BindView(R.id.tvTrainingAddress)
    TextView tvTrainingAddress;

    @BindView(com.xx.base.R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.no_connection)
    ConstraintLayout noConnection;
    @BindView(R.id.no_exam_data)
    RelativeLayout noExamData;
    @BindView(R.id.no_train_data)
    RelativeLayout noTrainData;
    @BindView(R.id.no_course_data)
    RelativeLayout noCourseData;
    @BindView(R.id.loadingView)
    ConstraintLayout loadingView;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.noSelectCourse)
    ConstraintLayout noSelectCourse;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvStudyLabel)
    TextView tvStudyLabel;
    @BindView(R.id.tvExamLabel)
    TextView tvExamLabel;
    @BindView(R.id.tvTrainingLabel)
    TextView tvTrainingLabel;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.scContainer)
    NestedScrollView scContainer;

    Unbinder unbinder;
    @BindView(R.id.ivPonit)
    ImageView ivPonit;//是否有未读消息

    private boolean firstLoading = true;//第一次加载

    private TrainBean mTrainBean;
    private RecentPresenter mPresenter;

    private TrainingPresenter mTrainPresenter;
    private CourseListPresenter mMsgPresenter;
    private long mTrainId;
    private long mOrgId;


    public StudyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new RecentPresenterImpl(this);
        mMsgPresenter = new CourseListPresenterImpl(this);
        mTrainPresenter = new TrainingPresenterImpl(this);
        Log.e(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume counts as a first load again, so a failed reload hides the content until
        // the token request succeeds.
        firstLoading = true;
        mPresenter.reqData(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        unbinder = ButterKnife.bind(this, view);
        mMsgPresenter.reqMsgStatus(this);
        // These are fractions of screen width; on a 1080-pixel screen the caps are 540, 810, 540
        // and 720.
        tvCourseName.setMaxWidth(ScreenUtils.getScreenWidth() / 2);
        tvTrainingName.setMaxWidth((3 * ScreenUtils.getScreenWidth()) / 4);
        tvExamName.setMaxWidth(ScreenUtils.getScreenWidth() / 2);
        tvTrainingAddress.setMaxWidth((2 * ScreenUtils.getScreenWidth()) / 3);
        appbar.addOnOffsetChangedListener(this);
        Log.e(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views must not be touched after this point, since the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Any presenter call after detach would throw a NullPointerException.
        mPresenter = null;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StudyFragment.
     */
    public static StudyFragment newInstance(String param1, String param2) {
        StudyFragment fragment = new StudyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.civCourse, R.id.tvViewAllCourse})
    public void onGoToCourse(View view) {
        switch (view.getId()) {
            case R.id.civCourse:
            case R.id.tvViewAllCourse:
                Intent intent = new Intent(getActivity(), MyCourseActivity.class);
                intent.putExtra("is_already_selected", haveSelectedCourse);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.civExam, R.id.tvViewAllExam})
    public void onGoToExam(View view) {
        switch (view.getId()) {
            case R.id.civExam:
            case R.id.tvViewAllExam:
                startActivity(new Intent(getActivity(), MyExamActivity.class));
                break;
        }
    }

    @OnClick({R.id.civTraining, R.id.tvViewAllTraining})
    public void onGoToTraining(View view) {
        startActivity(new Intent(getActivity(), MyTrainingActivity.class));
    }

    @OnClick(R.id.civCertify)
    public void onGoToCertificationList(View view) {
        startActivity(new Intent(getActivity(), CertifyActivity.class));
    }

    @OnClick({R.id.vTrainingBg, R.id.tvTrainingSignIn, R.id.tvTrainingTime, R.id.tvTrainingResult, R.id.tvTrainingName, R.id.tvTrainingAddress})
    public void onGoToTrainingDetail(View view) {
        if (mTrainBean != null) {
            Intent intent = new Intent(getActivity(), TrainingDetailActivity.class);
            intent.putExtra("train_id", (long) mTrainBean.getTrainId());
            startActivity(intent);
        }
    }

    @Override
    public void showLoadingDialog() {
        loadingView.setVisibility(View.VISIBLE);
        gvCenterLoading.setVisibility(View.VISIBLE);
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @OnClick({R.id.ivMsg, R.id.ivScan, R.id.btnRetry})
    public void onNavBtnClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRetry:
                mPresenter.reqData(this);
                break;
            case R.id.ivMsg:
                Intent msgActivity = new Intent(getActivity(), InformationActivity.class);
                msgActivity.putExtra("token", MainApplication.loadUserInfo().getTokenStr());
                getActivity().startActivity(msgActivity);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.ivScan:
                // Below API 23, permissions are granted at install time, so the scanner opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    //要申请权限.已获得权限
                    int checkSelfPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    // Only CAMERA is checked, but storage access is requested with it under code
                    // 1. This tap does not open the scanner; the user taps again after granting.
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                        String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(getActivity(), strings, 1);
                    } else {
                        Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                        scanIntent.setAction("com.google.zxing.client.android.SCAN");
                        // The scanner result comes back through onActivityResult under request
                        // code 0.
                        startActivityForResult(scanIntent, 0);
                    }
                } else {
                    Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                    scanIntent.setAction("com.google.zxing.client.android.SCAN");
                    startActivityForResult(scanIntent, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // One-element arrays let the forEach lambda write results, since a lambda may only
            // capture effectively final locals. A key that is absent leaves its value at 0, and
            // that 0 is still sent to reqSignInfo.
            final long[] trainId = new long[1];
            final long[] orgId = new long[1];
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            Log.e("QRCode", result + "==========");
            if (!TextUtils.isEmpty(result)) {
                // Everything after the last '?' is taken as the query; with no '?', lastIndexOf
                // gives -1, so the whole string is parsed. Example: "...?trainId=12&orgId=3" gives
                // paramStr "trainId=12&orgId=3", so trainId 12 and orgId 3.
                String paramStr = result.substring(result.lastIndexOf("?") + 1, result.length());//参数
                List<String> params = Arrays.asList(paramStr.split("&"));//所有参数
                Stream.of(params).forEach(param -> {
                    String[] nameValue = param.split("=");
                    if (nameValue.length < 2) return;
                    try {
                        if (nameValue[0].equals("trainId")) {
                            // The value is parsed as an int and widened to long, so it must fit in int
                            // range.
                            trainId[0] = Integer.parseInt(nameValue[1]);
                        } else if (nameValue[0].equals("orgId")) {
                            orgId[0] = Integer.parseInt(nameValue[1]);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
                // Stored in fields because onGetSignInfo runs later, after the response, and
                // forwards these same ids to SignInAndSignOutActivity.
                mTrainId = trainId[0];
                mOrgId = orgId[0];
                mTrainPresenter.reqSignInfo(mTrainId, mOrgId, this);
            } else {
                ToastManager.show(getActivity(), "无效二维码!");
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError(AccessResult accessResult) {
        // Hides only the direct children of the scroll view's first child; no_connection is spared
        // if it is one of them.
        if (firstLoading) {//第一次进入,没有网络需要隐藏所有控件
            ViewGroup parent = (ViewGroup) scContainer.getChildAt(0);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                setOtherChildrenGone(child);
            }
            noConnection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置其他所有Children都隐藏
     *
     * @param view
     */
    public void setOtherChildrenGone(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup mParent = (ViewGroup) view;
            if (mParent.getId() != R.id.no_connection) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置所有Children都显示
     *
     * @param view
     */
    public void setChildrenVisible(View view) {
        // Only leaf views are set VISIBLE here. ViewGroups keep their current visibility, except
        // the four placeholder groups, which are set GONE; their children are still walked and
        // made VISIBLE.
        if (view instanceof ViewGroup) {
            ViewGroup mParent = (ViewGroup) view;
            switch (mParent.getId()) {
                case R.id.no_course_data:
                case R.id.no_exam_data:
                case R.id.no_train_data:
                case R.id.no_connection:
                    mParent.setVisibility(View.GONE);
                    break;
            }
            for (int i = 0; i < mParent.getChildCount(); i++) {
                View child = mParent.getChildAt(i);
                setChildrenVisible(child);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNetworkError() {
        ViewGroup parent = (ViewGroup) scContainer.getChildAt(0);
        setChildrenVisible(parent);

    }


    @Override
    public void showRecentCourse(CourseBean mCourseBean) {
        SingeInfo.getInstance().setCourseBean(mCourseBean);
        ivStudyCover.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        tvCourseName.setVisibility(View.VISIBLE);
        tvStudyProcess.setVisibility(View.VISIBLE);
        Optional.ofNullable(mCourseBean).map(bean -> bean.getCoverPath())
                .executeIfPresent(coverPath -> Glide.with(BaseApplication.getContext()).load(coverPath)
                        .error(R.drawable.loading_detault).placeholder(R.drawable.loading_detault).into(ivStudyCover));
        if (mCourseBean != null) {
            // Type 1 shows the course name and type 2 the task name. Any other type leaves the
            // previous text.
            if (mCourseBean.getType() == 1) {//课程
                tvCourseName.setText(mCourseBean.getCourseName() == null ? "" : mCourseBean.getCourseName());
            } else if (mCourseBean.getType() == 2) {//任务
                tvCourseName.setText(mCourseBean.getTaskName() == null ? "" : mCourseBean.getTaskName());
            }
        }
        Optional.ofNullable(mCourseBean).map(bean -> bean.getStudySpeed()).executeIfPresent(percentage -> {
            String c = "";
            // Only when a '%' is present is the last character dropped, on the assumption that '%'
            // is last. Example: "45%" becomes "45". Without '%', c stays empty.
            if (percentage.contains("%")) {
                c = percentage.substring(0, percentage.length() - 1);
            }
            c = StringUtil.subZeroAndDot(c);
            // "%%" in the format string prints a literal percent sign after the number.
            tvStudyProcess.setText(String.format("已学%s%%", c));
        });

        View.OnClickListener onClickListener = v -> {
            if (mCourseBean == null) return;
            // The overdue check comes before the deleted check, so an overdue item always shows
            // the expiry toast. The name sent is always the task name, and the product id is the
            // accountItemId.
            if (mCourseBean.getIsOverdue() != 1) {//判断是否过期
                if (mCourseBean.getIsDelete() == 1) {//是否被删除
                    ToastManager.show(getActivity(), "任务已失效!");
                } else {
                    CourseStudyListItemRespModelV2 course = new CourseStudyListItemRespModelV2();
                    course.setAccountId(mCourseBean.getAccountId());
                    course.setProductId(mCourseBean.getAccountItemId());
                    course.setName(mCourseBean.getTaskName());
                    course.accountItemId = mCourseBean.getAccountItemId();
                    course.setAccountType(mCourseBean.getType());
                    course.setCoverPath(mCourseBean.getCoverPath());
                    course.setTaskId(mCourseBean.getTaskId());
                    CourseListFragment.goToDetails(getActivity(), course);
                }
            } else {
                ToastManager.show(getActivity(), "该课程已过期，请重新添加!");
            }

        };
        ivPlay.setOnClickListener(onClickListener);
        ivStudyCover.setOnClickListener(onClickListener);
    }

    @Override
    public void showNoRecentCourse() {
        noCourseData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the card's layout space while the placeholder is shown.
        ivStudyCover.setVisibility(View.INVISIBLE);
        ivPlay.setVisibility(View.INVISIBLE);
        tvCourseName.setVisibility(View.INVISIBLE);
        tvStudyProcess.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecentExam(ExamBean mExamBean) {
        // A null exam returns before any view or listener is touched, so the previous exam's text
        // and click handler stay in place.
        if (mExamBean == null) return;
        if (!TextUtils.isEmpty(mExamBean.getName())) {//考试标题
            tvExamName.setText(mExamBean.getName());
        }
        // haveSubmit 0 means not yet taken, so the pass state and score are hidden. Any other
        // value shows them.
        if (mExamBean.getHaveSubmit() == 0) {//未考试
            examStatus.setVisibility(View.GONE);
            tvExamScore.setVisibility(View.GONE);
        } else {
            examStatus.setVisibility(View.VISIBLE);
            tvExamScore.setVisibility(View.VISIBLE);
            if (mExamBean.getIsPass() == 1) {
                examStatus.setText("已通过");
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.certify_passed_2x);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                examStatus.setCompoundDrawables(drawable, null, null, null);
            } else {
                examStatus.setText("未通过");
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.certify_unpassed_2x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                examStatus.setCompoundDrawables(drawable, null, null, null);
            }


            // A score that fails to parse leaves i at 0 and shows "0". Any other non-zero score is
            // shown from the raw string, not from the parsed float. A null score clears the text.
            Optional.ofNullable(mExamBean.getScore()).ifPresentOrElse(score -> {
                float i = 0;
                try {
                    i += Float.parseFloat(mExamBean.getScore());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String examScore = i == 0 ? "0" : StringUtil.subZeroAndDot(mExamBean.getScore() + "");
                tvExamScore.setText(String.format("%s分", examScore));
            }, () -> tvExamScore.setText(""));
        }
        View.OnClickListener listener = v -> {
            ExListItemRespModel bean = new ExListItemRespModel();
            bean.setComprehensiveFlag("No");//不是综合考试
            // Fixed values are used for the detail screen: category 3, status 3, and not
            // comprehensive.
            bean.setTestcategory(3);
            bean.setTestname(mExamBean.getName());
            bean.setTestid(mExamBean.getExamId());
            bean.setStatus(3);
            ExamListFragment.goToExamDetail(bean, getActivity(), true);
        };

        ivExamCover.setOnClickListener(listener);
    }

    @Override
    public void showNoRecentExam() {
        noExamData.setVisibility(View.VISIBLE);
        ivExamCover.setVisibility(View.INVISIBLE);
        tvExamName.setVisibility(View.INVISIBLE);
        tvExamScore.setVisibility(View.INVISIBLE);
        examStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecentTraining(TrainBean mTrainBeanP) {
        // Kept for onGoToTrainingDetail and the questionnaire click, which read the bean at click
        // time rather than at bind time.
        this.mTrainBean = mTrainBeanP;
        Optional.ofNullable(mTrainBeanP).map(train -> train.getName())
                .ifPresentOrElse(name -> tvTrainingName.setText(name), () -> tvTrainingName.setText(""));
        Optional.ofNullable(mTrainBeanP).map(train -> train.getAddress())
                .ifPresentOrElse(address -> tvTrainingAddress.setText(address), () -> tvTrainingAddress.setText(""));

        final String[] score = {""};
        // A null bean, a null isPass, or any value other than 1 all take the 未通过 branch.
        Optional.ofNullable(mTrainBeanP).map(train -> train.getIsPass())
                .filter(isPass -> isPass == 1).ifPresentOrElse(isPass -> {
            score[0] = StringUtil.subZeroAndDot(mTrainBeanP.getScore());
            tvTrainingResult.setText(String.format("已通过  %s分", score[0]));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.certify_passed_2x);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTrainingResult.setCompoundDrawables(drawable, null, null, null);
        }, () -> {
            score[0] = mTrainBeanP == null ? "" : StringUtil.subZeroAndDot(mTrainBeanP.getScore());
            tvTrainingResult.setText(String.format("未通过  %s分", score[0]));
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.certify_unpassed_2x);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTrainingResult.setCompoundDrawables(drawable, null, null, null);
        });
        Optional.ofNullable(mTrainBeanP).map(train -> train.getIsSign())
                .filter(isSign -> isSign == 1).ifPresentOrElse(isSign -> tvTrainingSignIn.setText("已签到"), () -> tvTrainingSignIn.setText("未签到"));
        if (mTrainBeanP != null) {
            // Shown as start~end, each in month-day hour:minute form. With a null bean the
            // previous text is kept.
            tvTrainingTime.setText(String.format("%s~%s", TimeFormatUtil.formatTime(mTrainBeanP.getStartTime(), "MM-dd HH:mm")
                    , TimeFormatUtil.formatTime(mTrainBeanP.getEndTime(), "MM-dd HH:mm")));
        }


        View.OnClickListener listener2 = v -> {
            ToastManager.show(getActivity(), "暂无问卷记录!");
        };
        // Count 0 hides the label but keeps its space. A null count shows "问卷 --" and replaces the
        // vTrainingBg click (bound to onGoToTrainingDetail) with a toast.
        Optional.ofNullable(mTrainBeanP).map(train -> train.getQuestionnaireCount()).ifPresentOrElse(count -> {
            if (count == 0) {
                tvQuestionnaire.setVisibility(View.INVISIBLE);
            } else {
                tvQuestionnaire.setVisibility(View.VISIBLE);
                SpannableStringBuilder question = new SpannableStringBuilder("问卷");
                // The colour span covers only "问卷". With EXCLUSIVE_EXCLUSIVE the appended count
                // does not inherit it, so a count of 3 renders as a coloured "问卷" followed by a
                // plain " 3".
                question.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_5e5c9e)),
                        0, question.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                question.append(String.format(" %s", count));
                tvQuestionnaire.setText(question);


                tvQuestionnaire.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), QuestionnaireListActivity.class);
                    intent.putExtra("train_id", (long) mTrainBean.getTrainId());
                    intent.putExtra("train_name", mTrainBean.getName());
                    startActivity(intent);
                });
            }
        }, () -> {
            tvQuestionnaire.setText("问卷 --");
            vTrainingBg.setOnClickListener(listener2);
        });
    }

    @Override
    public void showNoRecentTraining() {
        noTrainData.setVisibility(View.VISIBLE);
        vTrainingBg.setVisibility(View.INVISIBLE);
        tvTrainingTime.setVisibility(View.INVISIBLE);
        tvTrainingSignIn.setVisibility(View.INVISIBLE);
        tvTrainingAddress.setVisibility(View.INVISIBLE);
        tvQuestionnaire.setVisibility(View.INVISIBLE);
        tvTrainingName.setVisibility(View.INVISIBLE);
        tvTrainingResult.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoSelectedCourse() {
        haveSelectedCourse = false;
        noSelectCourse.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString("点击\"选课中心\"添加课程");
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Indices 3 to 7 cover 选课中心 (characters 3..6 of 点击"选课中心"添加课程), leaving out the quote
        // marks.
        spannableString.setSpan(new MyClickableSpan(), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public void hideNoSelectedCourse() {
        haveSelectedCourse = true;
        noSelectCourse.setVisibility(View.GONE);
    }

    @Override
    public void hideRecentCourse() {
        ivStudyCover.setVisibility(View.INVISIBLE);
        ivPlay.setVisibility(View.INVISIBLE);
        tvCourseName.setVisibility(View.INVISIBLE);
        tvStudyProcess.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSelectedCourseNoRecent() {
        // The user has courses but no recent study, so the same panel is shown with plain text and
        // no clickable span.
        haveSelectedCourse = true;
        noSelectCourse.setVisibility(View.VISIBLE);
        tv.setText("您还没有学习,快去学习吧~");
    }


    class MyClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_5e5c9e));
        }

        @Override
        public void onClick(View widget) {
            // Sent as a broadcast so the host screen can switch modules. The extra key comes from
            // a string resource, and the value 1 is passed as is.
            Intent intent = new Intent("com.taltaren.ACTION_CHANGE_MODULE");
            intent.putExtra(getActivity().getString(R.string.data), 1);
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isSucceed) {
        // Responses are routed by request model type. Types not listed here are handled only by
        // the base class.
        super.onResponseSucceed(requestModel, responseModel, isSucceed);
        if (requestModel instanceof ReqTokenModel) {//请求token成功
            // Only a successful token request clears firstLoading, so a network error after that
            // point leaves the loaded content on screen.
            firstLoading = false;
            mPresenter.onResponseSucceed(requestModel, responseModel, isSucceed);
        } else if (requestModel instanceof MessageReqModel) {//获取是否有未读消息
            mMsgPresenter.onResponseSucceed(requestModel, responseModel, isSucceed);
        } else if (requestModel instanceof TrainingReqModel.SignInfoReqModel) {//获取签到信息
            mTrainPresenter.onResponseSucceed(requestModel, responseModel, isSucceed);
        }

    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        super.onResponseFailed(requestModel, accessResult);
        if (requestModel instanceof ReqTokenModel) {//请求token失败
            mPresenter.onResponseFailed(requestModel, accessResult);
        } else if (requestModel instanceof MessageReqModel) {//获取是否有未读消息
            mMsgPresenter.onResponseFailed(requestModel, accessResult);
        } else if (requestModel instanceof TrainingReqModel.SignInfoReqModel) {//获取签到信息
            mTrainPresenter.onResponseFailed(requestModel, accessResult);
        }
    }

    @Override
    public void showMsgStatus(MessageRespModel respModel) {
        // The unread count is stored as a string; updateMsgNotReadStatus treats exactly "0" as no
        // unread messages.
        MainApplication.isMessage(respModel.getNoReadMessageCount() + "");
        if (respModel.getNoReadMessageCount() == 0) {//没有未读消息
            ivPonit.setVisibility(View.GONE);
        } else {
            ivPonit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateMsgNotReadStatus() {
        if (MainApplication.getIsMessage().equals("0")) {
            ivPonit.setVisibility(View.GONE);
        } else {
            ivPonit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetSignInfo(SignInfoRespModel model) {
        // The order matters. Joined with status 2 opens sign-in. Otherwise haveJoin 0 is tested
        // before status 3 or 5, and any other case shows the server's message.
        if (model.getHaveJoin() == 1 && model.getTrainStatus() == 2) {//获取到信息跳转Activity
            Intent intent = new Intent(getActivity(), SignInAndSignOutActivity.class);
            intent.putExtra("trainId", mTrainId);
            intent.putExtra("orgId", mOrgId);
            intent.putExtra("signInfo", model);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation);
        } else if (model.getHaveJoin() == 0) {
            ToastManager.show(getActivity(), "抱歉，您不是该培训的学员~");
        } else if (model.getTrainStatus() == 3) {
            ToastManager.show(getActivity(), "二维码信息有误，无法签到~");
        } else if (model.getTrainStatus() == 5) {
            ToastManager.show(getActivity(), "培训已结束~");//结束
        } else {
            ToastManager.show(getActivity(), model.getMsg());
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 down to -totalScrollRange, so the title shows only when the
        // bar is fully collapsed.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            //  Collapsed
            pageTitle.setVisibility(View.VISIBLE);
        } else {
            //Expanded
            pageTitle.setVisibility(View.GONE);
        }
    }


}
