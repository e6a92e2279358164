/*
 * Stand-in for RecyclerTreeView's TreeViewBinder (tellh.com.recyclertreeview_lib, not served
 * here): makes and fills the holder for the rows whose content has this binder's layout.
 */
package tellh.com.recyclertreeview_lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TreeViewBinder<VH extends TreeViewBinder.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
