/*
 * Wires QADetailAnswerAdapter.HeaderViewHolder to the header layout. The constructor looks up the
 * avatar image and the user name, question content, answer count and ask time text views by id in
 * the source view. It stores them on the holder, where the adapter fills them for position 0.
 * Unbind nulls all five fields and drops the holder, and a second unbind throws.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class QADetailAnswerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private QADetailAnswerAdapter.HeaderViewHolder target;

  public QADetailAnswerAdapter$HeaderViewHolder_ViewBinding(QADetailAnswerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.tvAnsCount = Utils.findRequiredViewAsType(source, R.id.tvAnsCount, "field 'tvAnsCount'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tvAskTime, "field 'tvAskTime'", TextView.class);
  }

  @Override
  public void unbind() {
    QADetailAnswerAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvQuestionContent = null;
    target.tvAnsCount = null;
    target.tvAskTime = null;
  }
}
