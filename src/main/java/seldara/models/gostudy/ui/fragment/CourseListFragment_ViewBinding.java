/*
 * Links CourseListFragment's @BindView fields to the views of its inflated layout. The constructor
 * finds each view by id and assigns it to its field, and unbind sets every field back to null so
 * the fragment keeps no views once its view is destroyed.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rvCourseList, "field 'mRvCourseList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoCourse = Utils.findRequiredViewAsType(source, R.id.tvNoCourse, "field 'tvNoCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing, because target was cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourseList = null;
    target.swipeLayout = null;
    target.gvCenterLoading = null;
    target.loading = null;
    target.ivNoData = null;
    target.tvNoCourse = null;
  }
}
