/*
 * Looks up each of the activity's views by id under a root view, stores them in its fields, and
 * routes clicks on the left button to the activity's onClick. unbind later clears every field it
 * set and removes the listener. The target field marks the binding as live between the constructor
 * and unbind.
 */
package com.taltaren.ac.livelist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taltaren.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View ibtnLeftClickView;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // This form binds against the window's decor view, so the content view must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, so every id used here must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    // The raw view is kept so that unbind can remove its click listener later.
    ibtnLeftClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // line and line2 are bound as plain Views, so no cast is done for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.vpLive, "field 'vpLive'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.line = null;
    target.titlebar = null;
    target.tab = null;
    target.line2 = null;
    target.vpLive = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    ibtnLeftClickView.setOnClickListener(null);
    ibtnLeftClickView = null;
  }
}
