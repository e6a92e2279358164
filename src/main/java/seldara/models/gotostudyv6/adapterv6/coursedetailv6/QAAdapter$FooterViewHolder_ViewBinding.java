/*
 * Wires QAAdapter.FooterViewHolder to its layout. The constructor looks up the load-more and
 * no-more text views by id in the source view and stores them on the holder. Unbind later nulls
 * both fields and drops the holder. Unbind may run once; a second call throws.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class QAAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private QAAdapter.FooterViewHolder target;

  public QAAdapter$FooterViewHolder_ViewBinding(QAAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.footerLoadMore = Utils.findRequiredViewAsType(source, R.id.footer_load_more, "field 'footerLoadMore'", TextView.class);
    target.footerNoMore = Utils.findRequiredViewAsType(source, R.id.footer_no_more, "field 'footerNoMore'", TextView.class);
  }

  @Override
  public void unbind() {
    QAAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerLoadMore = null;
    target.footerNoMore = null;
  }
}
