/*
 * Finds the fragment's refresh layout and RecyclerView in the inflated view and stores them in the
 * fragment's fields; unbind clears those fields again.
 */
package seldara.models.mypersonalcenter.ui.fragment.information;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltaren.R;

public class MessageNoticeListFragment_ViewBinding implements Unbinder {
  private MessageNoticeListFragment target;

  public MessageNoticeListFragment_ViewBinding(MessageNoticeListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, when the id is missing or the
    // view has another type.
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.xx.base.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeListFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.recyclerView = null;
  }
}
