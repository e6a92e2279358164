/*
 * Wires one strip thumbnail holder to its views. The constructor looks up the row container and
 * the image inside the given view by id and stores them on the holder. unbind clears them. A
 * missing id or a view of the wrong type makes the lookup throw.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class PreviewBeforeUploadingActivity$PictureAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PreviewBeforeUploadingActivity.PictureAdapter.ImageHolder target;

  public PreviewBeforeUploadingActivity$PictureAdapter$ImageHolder_ViewBinding(
      PreviewBeforeUploadingActivity.PictureAdapter.ImageHolder target, View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemView'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, com.xx.base.R.id.image, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewBeforeUploadingActivity.PictureAdapter.ImageHolder target = this.target;
    // A second unbind finds target already null and fails here, rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.iv = null;
  }
}
