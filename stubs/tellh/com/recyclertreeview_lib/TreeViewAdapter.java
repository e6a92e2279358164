/*
 * Stand-in for RecyclerTreeView's TreeViewAdapter (tellh.com.recyclertreeview_lib, not served
 * here): a RecyclerView adapter over the visible nodes of a tree. A click on a row that has
 * children expands or collapses it, unless the click listener returns true.
 */
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeClickListener {
        /** Returns true when the click is handled and the node must not toggle. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    private OnTreeNodeClickListener onTreeNodeClickListener;
    private boolean toCollapseChild;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            addVisible(nodes, displayNodes);
        }
    }

    /** Adds the nodes and, under every expanded node, its visible descendants, in order. */
    private static void addVisible(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.isExpand() && !node.isLeaf()) {
                addVisible(node.getChildList(), out);
            }
        }
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        this.onTreeNodeClickListener = listener;
    }

    public void ifCollapseChildWhileCollapseParent(boolean toCollapseChild) {
        this.toCollapseChild = toCollapseChild;
    }

    public void refresh(List<TreeNode> nodes) {
        displayNodes.clear();
        addVisible(nodes, displayNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TreeNode node = displayNodes.get(position);
        // Set before bindView, so a binder's own listener on the row view wins.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeNode clicked = displayNodes.get(pos);
                if (onTreeNodeClickListener != null && onTreeNodeClickListener.onClick(clicked, holder)) {
                    return;
                }
                if (clicked.isLeaf()) {
                    return;
                }
                boolean wasExpanded = clicked.isExpand();
                clicked.toggle();
                if (wasExpanded) {
                    collapse(clicked, pos);
                } else {
                    expand(clicked, pos);
                }
                notifyItemChanged(pos);
            }
        });
        binderFor(node.getContent().getLayoutId()).bindView((TreeViewBinder.ViewHolder) holder, position, node);
    }

    private void expand(TreeNode node, int pos) {
        List<TreeNode> shown = new ArrayList<>();
        addVisible(node.getChildList(), shown);
        displayNodes.addAll(pos + 1, shown);
        notifyItemRangeInserted(pos + 1, shown.size());
    }

    private void collapse(TreeNode node, int pos) {
        int height = node.getHeight();
        int end = pos + 1;
        while (end < displayNodes.size() && displayNodes.get(end).getHeight() > height) {
            if (toCollapseChild) {
                displayNodes.get(end).collapse();
            }
            end++;
        }
        displayNodes.subList(pos + 1, end).clear();
        notifyItemRangeRemoved(pos + 1, end - pos - 1);
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("No TreeViewBinder for layout " + layoutId);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
