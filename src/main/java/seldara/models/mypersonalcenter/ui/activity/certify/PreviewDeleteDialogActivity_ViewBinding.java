/*
 * Binds the dialog's back and delete buttons and its image view to the activity's fields. The
 * buttons are routed to back and delete through debouncing listeners, so a quick repeat tap is
 * ignored. The single-argument constructor searches from the window's decor view. unbind removes
 * both listeners and nulls the fields, and throws if called again.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class PreviewDeleteDialogActivity_ViewBinding implements Unbinder {
  private PreviewDeleteDialogActivity target;

  private View ibtnDialogBackView;

  private View ibtnDialogDeleteView;

  public PreviewDeleteDialogActivity_ViewBinding(PreviewDeleteDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewDeleteDialogActivity_ViewBinding(final PreviewDeleteDialogActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtnDialogBack, "field 'ibtnDialogBack' and method 'back'");
    target.ibtnDialogBack = Utils.castView(view, R.id.ibtnDialogBack, "field 'ibtnDialogBack'", ImageButton.class);
    ibtnDialogBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnDialogDelete, "field 'ibtnDialogDelete' and method 'delete'");
    target.ibtnDialogDelete = Utils.castView(view, R.id.ibtnDialogDelete, "field 'ibtnDialogDelete'", ImageButton.class);
    ibtnDialogDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The preview image takes no click, so only its field is set and no view reference is kept for
    // unbind.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewDeleteDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnDialogBack = null;
    target.ibtnDialogDelete = null;
    target.ivPreview = null;

    // Listener removal uses the saved view references, since target's button fields were just
    // nulled.
    ibtnDialogBackView.setOnClickListener(null);
    ibtnDialogBackView = null;
    ibtnDialogDeleteView.setOnClickListener(null);
    ibtnDialogDeleteView = null;
  }
}
