/*
 * Connects SignInAndSignOutActivity's annotated fields to views found by id inside a source view;
 * ButterKnife.bind uses this class for that activity. The constructor fills every field and puts a
 * debouncing click listener on the back button that calls onButtonClicked. unbind later nulls the
 * fields and removes that listener, and it may run only once per binding.
 */
package seldara.models.gostudy.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class SignInAndSignOutActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SignInAndSignOutActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View ibtnLeftView;

  /**
   * Using the activity's decor view as the source covers every view in its window.
   */
  public SignInAndSignOutActivity_ViewBinding(SignInAndSignOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInAndSignOutActivity_ViewBinding(final SignInAndSignOutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the id is missing or the
    // view has the wrong type, so the layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onButtonClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onButtonClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvTrainingName = Utils.findRequiredViewAsType(source, R.id.tvTrainingName, "field 'tvTrainingName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvLoginNameLabel = Utils.findRequiredViewAsType(source, R.id.tvLoginNameLabel, "field 'tvLoginNameLabel'", TextView.class);
    target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.tvNameLabel, "field 'tvNameLabel'", TextView.class);
    target.tvApartLabel = Utils.findRequiredViewAsType(source, R.id.tvApartLabel, "field 'tvApartLabel'", TextView.class);
    target.tvJobLabel = Utils.findRequiredViewAsType(source, R.id.tvJobLabel, "field 'tvJobLabel'", TextView.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tvLoginName, "field 'tvLoginName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The field tvDepartment is bound to the view whose id is tvApart.
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvApart, "field 'tvDepartment'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.tvSignOut, "field 'tvSignOut'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInAndSignOutActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvRight = null;
    target.line = null;
    target.tvPrompt = null;
    target.ivBg = null;
    target.tvTrainingName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvLoginNameLabel = null;
    target.tvNameLabel = null;
    target.tvApartLabel = null;
    target.tvJobLabel = null;
    target.tvLoginName = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvJob = null;
    target.tvSignIn = null;
    target.tvSignOut = null;

    // Removing the listener also drops its reference to the activity, together with the view
    // reference.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}
