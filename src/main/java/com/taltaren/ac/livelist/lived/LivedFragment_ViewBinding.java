/*
 * Connects LivedFragment's widget fields to the views in an inflated layout and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls the same fields and the stored target.
 */
package com.taltaren.ac.livelist.lived;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.R;

public class LivedFragment_ViewBinding implements Unbinder {
  private LivedFragment target;

  public LivedFragment_ViewBinding(LivedFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw, naming the field, when the id is absent from the layout or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingBg = Utils.findRequiredView(source, R.id.loadingBg, "field 'loadingBg'");
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LivedFragment target = this.target;
    // A second unbind finds target null and throws, which is why the fragment drops its Unbinder
    // after one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is destroyed.
    target.recyclerView = null;
    target.loadingBg = null;
    target.gvCenterLoading = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.container = null;
    target.swipeLayout = null;
  }
}
