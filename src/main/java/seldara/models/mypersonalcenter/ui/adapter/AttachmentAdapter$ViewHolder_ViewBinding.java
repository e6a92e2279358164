/*
 * Connects an AttachmentAdapter row holder to its row by looking up three image views by id into
 * the holder's fields; unbind clears them and the holder reference, and throws on a second call.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class AttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentAdapter.ViewHolder target;

  public AttachmentAdapter$ViewHolder_ViewBinding(AttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the row layout lacks that id.
    target.ivCertificateInEdit = Utils.findRequiredViewAsType(source, R.id.iv_certificate_in_edit, "field 'ivCertificateInEdit'", ImageView.class);
    target.ivDeleteCertificate = Utils.findRequiredViewAsType(source, R.id.iv_delete_certificate, "field 'ivDeleteCertificate'", ImageView.class);
    target.ivUploadCertificate = Utils.findRequiredViewAsType(source, R.id.iv_upload_certificate, "field 'ivUploadCertificate'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttachmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificateInEdit = null;
    target.ivDeleteCertificate = null;
    target.ivUploadCertificate = null;
  }
}
