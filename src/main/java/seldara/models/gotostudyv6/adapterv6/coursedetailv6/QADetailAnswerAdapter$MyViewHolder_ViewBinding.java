/*
 * Wires QADetailAnswerAdapter.MyViewHolder to an answer row. The constructor finds the avatar,
 * user name, answer time and answer content views plus the picture button, and assigns each one to
 * the holder's matching field. Unbind nulls the five fields and forgets the holder; only the first
 * call succeeds.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class QADetailAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QADetailAnswerAdapter.MyViewHolder target;

  public QADetailAnswerAdapter$MyViewHolder_ViewBinding(QADetailAnswerAdapter.MyViewHolder target,
                                                  View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tvAnswerTime, "field 'tvAnswerTime'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tvAnswerContent, "field 'tvAnswerContent'", TextView.class);
    // The button is looked up under the btnShowPics id but stored in the btnShowView field, so
    // renaming either side means keeping this line in step.
    target.btnShowView = Utils.findRequiredViewAsType(source, R.id.btnShowPics, "field 'btnShowView'", Button.class);
  }

  @Override
  public void unbind() {
    QADetailAnswerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvAnswerTime = null;
    target.tvAnswerContent = null;
    target.btnShowView = null;
  }
}
