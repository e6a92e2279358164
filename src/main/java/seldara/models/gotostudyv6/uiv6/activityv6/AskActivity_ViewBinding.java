/*
 * Connects AskActivity's layout views to its fields and event methods, and later undoes that link.
 * The constructor looks up each view by id, stores it in the activity, and attaches click
 * listeners that call goBack, submit and togglePublic. It also adds a text watcher that forwards
 * to onTextChanged and afterTextChanged. Each view carrying a listener is kept here, so unbind can
 * detach its listener before clearing the activity fields and its own references.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  private View goBackClickable;
  private View submitClickable;
  private View contentClickable;
  private TextWatcher contentTextWatcher;
  private View toggleClickable;

  public AskActivity_ViewBinding(AskActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the searched views.
    view = Utils.findRequiredView(source, R.id.gobackImgView, "field 'gobackImgView' and method 'goBack'");
    target.gobackImgView = Utils.castView(view, R.id.gobackImgView, "field 'gobackImgView'", ImageView.class);
    goBackClickable = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps call the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    // This view has no handler, so only the field is set and nothing is kept for unbind.
    target.courseTitleTxtView = Utils.findRequiredViewAsType(source, R.id.courseTitleTxtView, "field 'courseTitleTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'submit'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.etAskContent, "field 'etAskContent', method 'afterTextChanged', and method 'onTextChanged'");
    target.etAskContent = Utils.castView(view, R.id.etAskContent, "field 'etAskContent'", EditText.class);
    contentClickable = view;
    // beforeTextChanged stays empty because the activity has no method for that callback.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    view = Utils.findRequiredView(source, R.id.tb_toggle_public, "field 'tbTogglePublic' and method 'togglePublic'");
    target.tbTogglePublic = Utils.castView(view, R.id.tb_toggle_public, "field 'tbTogglePublic'", ToggleButton.class);
    toggleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ToggleButton before passing it on; any other view
        // type would throw.
        target.togglePublic(Utils.castParam(v, "doClick", 0, "togglePublic", 0, ToggleButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    AskActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gobackImgView = null;
    target.courseTitleTxtView = null;
    target.ivSubmit = null;
    target.etAskContent = null;
    target.tbTogglePublic = null;

    goBackClickable.setOnClickListener(null);
    goBackClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    ((TextView) contentClickable).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentClickable = null;
    toggleClickable.setOnClickListener(null);
    toggleClickable = null;
  }
}
