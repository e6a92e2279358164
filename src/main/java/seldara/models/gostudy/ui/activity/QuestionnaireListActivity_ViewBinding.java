/*
 * Looks up each view of QuestionnaireListActivity by id, stores it in the matching field, and
 * routes clicks on the back button to onBtnClicked. unbind undoes this. The one-argument
 * constructor searches the window's decor view, so the content layout must already be set. Each
 * required lookup throws if the id is absent or the view has a different type.
 */
package seldara.models.gostudy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

public class QuestionnaireListActivity_ViewBinding implements Unbinder {
  private QuestionnaireListActivity target;

  /**
   * Kept separately so that unbind can still remove the listener after the activity's field has
   * been nulled.
   */
  private View ibtnLeftView;

  public QuestionnaireListActivity_ViewBinding(QuestionnaireListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireListActivity_ViewBinding(final QuestionnaireListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onBtnClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a rapid double tap
    // calls onBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
    target.rvQuestionnaireList = Utils.findRequiredViewAsType(source, R.id.rvQuestionnaireList, "field 'rvQuestionnaireList'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataView'", ConstraintLayout.class);
    target.btnUnknowReload = Utils.findRequiredViewAsType(source, R.id.btn_unknow_reload, "field 'btnUnknowReload'", Button.class);
    target.netWorkUnknownView = Utils.findRequiredViewAsType(source, R.id.rLyt_unknown, "field 'netWorkUnknownView'", RelativeLayout.class);
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireListActivity target = this.target;
    // Unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.titlebar = null;
    target.rvQuestionnaireList = null;
    target.noDataView = null;
    target.btnUnknowReload = null;
    target.netWorkUnknownView = null;
    target.gvCenterLoading = null;
    target.loading = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
