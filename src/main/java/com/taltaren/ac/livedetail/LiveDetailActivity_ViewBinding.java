/*
 * Connects LiveDetailActivity's fields to views in its layout and later releases them. The
 * constructor looks up every bound id under a source view, casts each view to its field type and
 * attaches the back-button click handler. unbind clears the same fields and removes that listener.
 * An instance is meant to be unbound once, and it keeps the target and the back-button view only
 * for that purpose.
 */
package com.taltaren.ac.livedetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  private View ibtnLeftView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * LiveDetailActivity.onCreate does before binding.
   */
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view has a different type.
    target.detailIm = Utils.findRequiredViewAsType(source, R.id.detail_im, "field 'detailIm'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.detailLv = Utils.findRequiredViewAsType(source, R.id.detail_lv, "field 'detailLv'", ListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    // Kept so that unbind can still remove the listener after the activity's ibtnLeft field has
    // been nulled.
    ibtnLeftView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // line is a plain View, so it uses the untyped lookup with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.noinfoRl = Utils.findRequiredViewAsType(source, R.id.noinfo_Rl, "field 'noinfoRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailIm = null;
    target.tab = null;
    target.detailLv = null;
    target.swipeLayout = null;
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.line = null;
    target.titlebar = null;
    target.infoLl = null;
    target.gvCenterLoading = null;
    target.noinfoRl = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
