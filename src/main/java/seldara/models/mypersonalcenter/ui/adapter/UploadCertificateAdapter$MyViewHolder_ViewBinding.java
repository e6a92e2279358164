/*
 * Fills the three ImageView fields of UploadCertificateAdapter.MyViewHolder from the item view
 * when MyViewHolder calls ButterKnife.bind, and clears them again on unbind.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class UploadCertificateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UploadCertificateAdapter.MyViewHolder target;

  public UploadCertificateAdapter$MyViewHolder_ViewBinding(UploadCertificateAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView; the
    // quoted field name appears in that error.
    target.ivCertificateInEdit = Utils.findRequiredViewAsType(source, R.id.iv_certificate_in_edit, "field 'ivCertificateInEdit'", ImageView.class);
    target.ivDeleteCertificate = Utils.findRequiredViewAsType(source, R.id.iv_delete_certificate, "field 'ivDeleteCertificate'", ImageView.class);
    target.ivUploadCertificate = Utils.findRequiredViewAsType(source, R.id.iv_upload_certificate, "field 'ivUploadCertificate'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadCertificateAdapter.MyViewHolder target = this.target;
    // Unbinding works once only: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificateInEdit = null;
    target.ivDeleteCertificate = null;
    target.ivUploadCertificate = null;
  }
}
