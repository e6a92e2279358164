/*
 * Binds btnFinish and rvWholePhotos in a PhotosFragment view and sends debounced clicks on the
 * button to doFinish; unbind reverses this.
 */
package seldara.models.mypersonalcenter.ui.fragment.certify;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class PhotosFragment_ViewBinding implements Unbinder {
  private PhotosFragment target;

  /**
   * Holds the finish button so unbind can detach its click listener after the fragment field is
   * cleared.
   */
  private View view7f0900f2;

  public PhotosFragment_ViewBinding(final PhotosFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btnFinish; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'doFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFinish();
      }
    });
    target.rvWholePhotos = Utils.findRequiredViewAsType(source, R.id.rvWholePhotos, "field 'rvWholePhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotosFragment target = this.target;
    // Unbinding twice throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.rvWholePhotos = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
