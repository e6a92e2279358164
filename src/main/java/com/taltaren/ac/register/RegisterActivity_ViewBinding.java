/*
 * Wires RegisterActivity's fourteen annotated fields to views in its layout. The constructor
 * searches the source view for each id and fails fast if any is missing or has the wrong type. The
 * four clickable views are the left button, register button, login link and agreement image. For
 * each of them it also stores the view and attaches a debouncing listener that forwards to the
 * activity's onClick. unbind clears the target, nulls every field and removes those four
 * listeners, and it may be called only once.
 */
package com.taltaren.ac.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;
import com.taltaren.view.CmEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these four view fields holds one clickable view from the constructor, so that unbind
   * can detach the listener from that exact view.
   */
  private View view2131297043;

  private View view2131297853;

  private View view2131298130;

  private View view2131298613;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The search starts from the window's decor view, which contains the bound views only once
    // setContentView has run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The local variable view is reused for every clickable lookup. Each result is saved to its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    view2131297043 = view;
    // All four listeners call the same onClick, which tells them apart by view id.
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
    // The four input fields must be CmEditText. A layout element of any other type makes the cast
    // check throw.
    target.usernameEd = Utils.findRequiredViewAsType(source, R.id.username_ed, "field 'usernameEd'", CmEditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", CmEditText.class);
    target.passEd = Utils.findRequiredViewAsType(source, R.id.pass_ed, "field 'passEd'", CmEditText.class);
    target.surePassEd = Utils.findRequiredViewAsType(source, R.id.sure_pass_ed, "field 'surePassEd'", CmEditText.class);
    view = Utils.findRequiredView(source, R.id.register_but, "field 'registerBut' and method 'onClick'");
    target.registerBut = Utils.castView(view, R.id.register_but, "field 'registerBut'", Button.class);
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login_tv, "field 'toLoginTv' and method 'onClick'");
    target.toLoginTv = Utils.castView(view, R.id.to_login_tv, "field 'toLoginTv'", TextView.class);
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiyi_im, "field 'xiyiIm' and method 'onClick'");
    target.xiyiIm = Utils.castView(view, R.id.xiyi_im, "field 'xiyiIm'", ImageView.class);
    view2131298613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userXiyiTv = Utils.findRequiredViewAsType(source, R.id.user_xiyi_tv, "field 'userXiyiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // This guards against a double unbind. The first call nulls target, so a second call throws
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.line = null;
    target.titlebar = null;
    target.usernameEd = null;
    target.phoneEd = null;
    target.passEd = null;
    target.surePassEd = null;
    target.registerBut = null;
    target.toLoginTv = null;
    target.xiyiIm = null;
    target.userXiyiTv = null;

    // The stored view references still allow the listeners to be removed here, even though the
    // activity's own fields are already null.
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131298613.setOnClickListener(null);
    view2131298613 = null;
  }
}
