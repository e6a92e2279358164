/*
 * Connects the preview activity's fields to its views and routes three button clicks to its
 * handlers. The constructor finds each view by id under the root, failing if one is absent or of
 * the wrong type. It keeps the clickable views so their listeners can be removed later. unbind
 * detaches those listeners and nulls every field; a second call throws.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class PreviewBeforeUploadingActivity_ViewBinding implements Unbinder {
  private PreviewBeforeUploadingActivity target;

  private View btnAccomplishView;

  private View ivBackView;

  private View ivPreviewSelectView;

  public PreviewBeforeUploadingActivity_ViewBinding(PreviewBeforeUploadingActivity target) {
    // Without an explicit root, lookups search the whole activity window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewBeforeUploadingActivity_ViewBinding(final PreviewBeforeUploadingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'btnAccomplish' and method 'clickFinish'");
    target.btnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'btnAccomplish'", Button.class);
    btnAccomplishView = view;
    // A debouncing listener ignores further clicks on any debounced view until the main thread
    // runs the reset it posts. A quick double tap on finish therefore calls clickFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", RecyclerView.class);
    target.vpPictures = Utils.findRequiredViewAsType(source, R.id.vp_pictures, "field 'vpPictures'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview_select, "field 'ivPreviewSelect' and method 'clickSelect'");
    target.ivPreviewSelect = Utils.castView(view, R.id.iv_preview_select, "field 'ivPreviewSelect'", ImageView.class);
    ivPreviewSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewBeforeUploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccomplish = null;
    target.rvPictures = null;
    target.vpPictures = null;
    target.ivBack = null;
    target.ivPreviewSelect = null;

    // Listeners are cleared through the kept view references, because the fields on target were
    // just nulled.
    btnAccomplishView.setOnClickListener(null);
    btnAccomplishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPreviewSelectView.setOnClickListener(null);
    ivPreviewSelectView = null;
  }
}
