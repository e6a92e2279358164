/*
 * Fills the four TextViews of a MyQAAdapter.ViewHolder from a row view by id, failing with the
 * field name in the message if a view is missing or of the wrong type. unbind nulls them again.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class MyQAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyQAAdapter.ViewHolder target;

  public MyQAAdapter$ViewHolder_ViewBinding(MyQAAdapter.ViewHolder target, View source) {
    this.target = target;

    target.quesTitle = Utils.findRequiredViewAsType(source, R.id.quesTitle, "field 'quesTitle'", TextView.class);
    target.tvAnsCount = Utils.findRequiredViewAsType(source, R.id.tvAnsCount, "field 'tvAnsCount'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tvAskTime, "field 'tvAskTime'", TextView.class);
    target.tvQuesType = Utils.findRequiredViewAsType(source, R.id.tvQuesType, "field 'tvQuesType'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQAAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed, since target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quesTitle = null;
    target.tvAnsCount = null;
    target.tvAskTime = null;
    target.tvQuesType = null;
  }
}
