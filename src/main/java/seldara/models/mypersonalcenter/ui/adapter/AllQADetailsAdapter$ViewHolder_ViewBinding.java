/*
 * Connects an AllQADetailsAdapter row holder to its inflated row. The constructor looks up six
 * views by id and writes them into the holder's fields, and unbind nulls those fields again. The
 * holder reference is kept only between these two calls, so unbind may run once after
 * construction.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class AllQADetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllQADetailsAdapter.ViewHolder target;

  public AllQADetailsAdapter$ViewHolder_ViewBinding(AllQADetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the row lacks the id or holds another view type,
    // so the row layout must define all six ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvQuesType = Utils.findRequiredViewAsType(source, R.id.tvQuesType, "field 'tvQuesType'", TextView.class);
    target.quesContent = Utils.findRequiredViewAsType(source, R.id.quesContent, "field 'quesContent'", TextView.class);
    target.tvAnsCount = Utils.findRequiredViewAsType(source, R.id.tvAnsCount, "field 'tvAnsCount'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tvAskTime, "field 'tvAskTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AllQADetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvQuesType = null;
    target.quesContent = null;
    target.tvAnsCount = null;
    target.tvAskTime = null;
  }
}
