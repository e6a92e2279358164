/*
 * Stand-in for ExpandableRecyclerView's ExpandableRecyclerAdapter
 * (com.bignerdranch.expandablerecyclerview; the served build targets the old support
 * RecyclerView): a RecyclerView adapter over a list of parents, each shown with its children
 * while expanded.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    /** One shown row: a parent (childIndex -1) or one of its children. */
    private static final class Row {
        final int parentIndex;
        final int childIndex;

        Row(int parentIndex, int childIndex) {
            this.parentIndex = parentIndex;
            this.childIndex = childIndex;
        }
    }

    private List<P> parentList;
    private final Map<P, Boolean> expandedState = new IdentityHashMap<>();
    private final List<Row> rows = new ArrayList<>();
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<P> parentList) {
        setParents(parentList, false);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    public void setParentList(List<P> parentList, boolean preserveExpansionState) {
        setParents(parentList, preserveExpansionState);
        notifyDataSetChanged();
    }

    private void setParents(List<P> parentList, boolean preserveExpansionState) {
        Map<P, Boolean> old = new IdentityHashMap<>(expandedState);
        this.parentList = parentList;
        expandedState.clear();
        for (P parent : parentList) {
            Boolean kept = preserveExpansionState ? old.get(parent) : null;
            expandedState.put(parent, kept != null ? kept : parent.isInitiallyExpanded());
        }
        rebuildRows();
    }

    private void rebuildRows() {
        rows.clear();
        for (int p = 0; p < parentList.size(); p++) {
            rows.add(new Row(p, -1));
            P parent = parentList.get(p);
            if (expandedState.get(parent) && parent.getChildList() != null) {
                for (int c = 0; c < parent.getChildList().size(); c++) {
                    rows.add(new Row(p, c));
                }
            }
        }
    }

    public void expandAllParents() {
        for (P parent : parentList) {
            expandedState.put(parent, true);
        }
        rebuildRows();
        // Here the whole list is reported as changed, whereas the library inserts each parent's
        // child rows as a range, so item animations that watch range inserts see none.
        notifyDataSetChanged();
    }

    /** Called by a parent row's click while it is collapsed. */
    protected void parentExpandedFromViewHolder(int flatParentPosition) {
        setExpanded(flatParentPosition, true);
    }

    /** Called by a parent row's click while it is expanded. */
    protected void parentCollapsedFromViewHolder(int flatParentPosition) {
        setExpanded(flatParentPosition, false);
    }

    private void setExpanded(int flatParentPosition, boolean expand) {
        int parentIndex = rows.get(flatParentPosition).parentIndex;
        P parent = parentList.get(parentIndex);
        if (expandedState.get(parent) == expand) {
            return;
        }
        expandedState.put(parent, expand);
        int childCount = parent.getChildList() == null ? 0 : parent.getChildList().size();
        rebuildRows();
        notifyItemChanged(flatParentPosition);
        if (expand) {
            notifyItemRangeInserted(flatParentPosition + 1, childCount);
        } else {
            notifyItemRangeRemoved(flatParentPosition + 1, childCount);
        }
        if (expandCollapseListener != null) {
            if (expand) {
                expandCollapseListener.onParentExpanded(parentIndex);
            } else {
                expandCollapseListener.onParentCollapsed(parentIndex);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        // In this stub every parent row is view type 0 and every child row view type 1, whereas
        // the library takes the types from getParentViewType and getChildViewType, which a
        // subclass may override.
        return rows.get(flatPosition).childIndex < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        Row row = rows.get(flatPosition);
        P parent = parentList.get(row.parentIndex);
        if (row.childIndex < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.expanded = expandedState.get(parent);
            onBindParentViewHolder(parentHolder, row.parentIndex, parent);
        } else {
            onBindChildViewHolder((CVH) holder, row.parentIndex, row.childIndex,
                    parent.getChildList().get(row.childIndex));
        }
    }
}
