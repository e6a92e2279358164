/*
 * Connects a CertificateListAdapter row holder to its row. The constructor looks up the
 * certificate image, three text views and the more icon by id into the holder's fields, and unbind
 * nulls them and the holder reference.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class CertificateListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CertificateListAdapter.MyViewHolder target;

  public CertificateListAdapter$MyViewHolder_ViewBinding(CertificateListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the row layout lacks the id or holds a view of
    // another type.
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCertifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_certify_status, "field 'tvCertifyStatus'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificateListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.ivCertificate = null;
    target.tvCertificateType = null;
    target.tvTime = null;
    target.tvCertifyStatus = null;
    target.ivMore = null;
  }
}
