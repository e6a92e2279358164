/*
 * Connects NoteActivity's annotated fields to views in its layout and routes the left button's
 * clicks back to onClick. The constructor looks up every required id under the source view and
 * throws if one is missing or has the wrong type. unbind reverses this by nulling the fields and
 * detaching the listener.
 */
package com.taltaren.ac.note;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * This field is kept so that unbind can remove the click listener from the same view it was set
   * on.
   */
  private View view2131297043;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    view2131297043 = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", ProgressBar.class);
    target.acRl = Utils.findRequiredViewAsType(source, R.id.ac_rl, "field 'acRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.line = null;
    target.titlebar = null;
    target.webPro = null;
    target.acRl = null;

    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}
