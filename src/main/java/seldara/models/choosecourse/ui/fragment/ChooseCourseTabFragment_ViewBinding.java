/*
 * Connects ChooseCourseTabFragment's view fields to its layout: the constructor looks up each
 * bound id in source and assigns the typed view to the target. unbind clears every one of those
 * fields along with the target reference.
 */
package seldara.models.choosecourse.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.xx.base.view.NoScrollViewPager;
import com.taltaren.R;

import seldara.models.choosecourse.ui.views.NewTitlebar;

public class ChooseCourseTabFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  private ChooseCourseTabFragment target;

  public ChooseCourseTabFragment_ViewBinding(ChooseCourseTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout lacking any of these ids fails at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.cv_titlebar, "field 'titlebar'", NewTitlebar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ConstraintLayout.class);
    target.tvNoConnection = Utils.findRequiredViewAsType(source, R.id.tvNoConnection, "field 'tvNoConnection'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.noConnection = Utils.findRequiredViewAsType(source, R.id.no_connection, "field 'noConnection'", ConstraintLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.noDatasRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noDatasRelativeLayout, "field 'noDatasRelativeLayout'", RelativeLayout.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCourseTabFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.titlebar = null;
    target.tab = null;
    target.vp = null;
    target.gvCenterLoading = null;
    target.loadingView = null;
    target.tvNoConnection = null;
    target.btnRetry = null;
    target.noConnection = null;
    target.iv_right = null;
    target.noDatasRelativeLayout = null;
    target.noDataTextView = null;
  }
}
