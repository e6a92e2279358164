/*
 * Wires QAAdapter.MyViewHolder to an item view. The constructor finds the title, answer-count and
 * ask-time text views by id in the source view and assigns them to the holder's fields, which the
 * adapter then fills in onBindViewHolder. Unbind nulls the three fields and forgets the holder,
 * and only the first call succeeds.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class QAAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QAAdapter.MyViewHolder target;

  public QAAdapter$MyViewHolder_ViewBinding(QAAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvQATitle = Utils.findRequiredViewAsType(source, R.id.tvQATitle, "field 'tvQATitle'", TextView.class);
    target.tvAnsCount = Utils.findRequiredViewAsType(source, R.id.tvAnsCount, "field 'tvAnsCount'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tvAskTime, "field 'tvAskTime'", TextView.class);
  }

  @Override
  public void unbind() {
    QAAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQATitle = null;
    target.tvAnsCount = null;
    target.tvAskTime = null;
  }
}
