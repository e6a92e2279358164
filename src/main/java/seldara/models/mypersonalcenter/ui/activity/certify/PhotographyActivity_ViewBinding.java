/*
 * Binds PhotographyActivity's back button, title and cancel text views, sending back clicks to
 * onBackBtnPressed and cancel clicks to onCancelBtnPressed; neither method receives the view. The
 * two clickable views are also kept privately so that unbind can remove their listeners after
 * clearing the activity's fields.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class PhotographyActivity_ViewBinding implements Unbinder {

  private PhotographyActivity target;

  private View ibtnBackView;

  private View tempView;

  public PhotographyActivity_ViewBinding(PhotographyActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotographyActivity_ViewBinding(final PhotographyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onBackBtnPressed'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnPressed();
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_temp, "field 'temp' and method 'onCancelBtnPressed'");
    target.temp = Utils.castView(view, R.id.tv_temp, "field 'temp'", TextView.class);
    tempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PhotographyActivity target = this.target;
    // A second unbind throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitleContent = null;
    target.temp = null;

    // Removing the listeners drops their captured reference to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tempView.setOnClickListener(null);
    tempView = null;
  }
}
