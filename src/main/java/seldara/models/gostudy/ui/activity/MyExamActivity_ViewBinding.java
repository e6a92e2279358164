/*
 * Binds MyExamActivity's title-bar buttons, title text, tab strip and exam pager to their views.
 * Clicks on the left and right buttons go to clickBack and clickMsg. The constructor does every
 * lookup at once and unbind undoes them, so unbind must come after construction and be called only
 * once.
 */
package seldara.models.gostudy.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taltaren.R;

public class MyExamActivity_ViewBinding implements Unbinder {
  private MyExamActivity target;

  private View ibtnLeftView;
  private View ibtnRightView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content.
   */
  public MyExamActivity_ViewBinding(MyExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExamActivity_ViewBinding(final MyExamActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept in a field so unbind can remove its click listener later; a missing id
    // throws here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'clickBack'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnRight, "field 'ibtnRight' and method 'clickMsg'");
    target.ibtnRight = Utils.castView(view, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vpExam, "field 'vpExam'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyExamActivity target = this.target;
    // A second unbind is refused with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tab = null;
    target.vpExam = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
  }
}
