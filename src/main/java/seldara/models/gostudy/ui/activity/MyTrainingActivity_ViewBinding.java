/*
 * Wires MyTrainingActivity's title bar, tab strip and pager to their views. Clicks on both the
 * back button and the right-hand text go to the single onBtnClicked handler, which tells them
 * apart by view id. The right image button is only looked up and gets no listener. The constructor
 * binds everything, and unbind clears it once.
 */
package seldara.models.gostudy.ui.activity;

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

public class MyTrainingActivity_ViewBinding implements Unbinder {
  private MyTrainingActivity target;

  private View ibtnLeftView;
  private View tvRightView;

  /**
   * Searches from the window's decor view, so the content layout must be in place before binding.
   */
  public MyTrainingActivity_ViewBinding(MyTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTrainingActivity_ViewBinding(final MyTrainingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onBtnClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onBtnClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debounced like the back button, so a fast double tap on the sign-in text starts the scanner
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTrainingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.titlebar = null;
    target.tab = null;
    target.vp = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the released activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
