/*
 * Wires ExamListFragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up each id as required, so a missing view or a view
 * of the wrong type fails at bind time rather than on first use. unbind nulls the same fields and
 * throws if the bindings were already cleared.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  public ExamListFragment_ViewBinding(ExamListFragment target, View source) {
    this.target = target;

    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.loadingBg = Utils.findRequiredView(source, R.id.loadingBg, "field 'loadingBg'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.rvExamList = null;
    target.gvCenterLoading = null;
    target.ivNoData = null;
    target.swipeLayout = null;
    target.loadingBg = null;
    target.tvNoData = null;
  }
}
