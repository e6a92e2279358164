/*
 * Fills ivPhoto and ivCheck of WholePhotosAdapter.MyHolder from the item view when MyHolder calls
 * ButterKnife.bind; unbind nulls them both and throws if they were already cleared.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class WholePhotosAdapter$MyHolder_ViewBinding implements Unbinder {
  private WholePhotosAdapter.MyHolder target;

  public WholePhotosAdapter$MyHolder_ViewBinding(WholePhotosAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not an ImageView.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    WholePhotosAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivCheck = null;
  }
}
