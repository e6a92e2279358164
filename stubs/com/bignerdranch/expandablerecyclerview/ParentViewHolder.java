/*
 * Stand-in for ExpandableRecyclerView's ParentViewHolder (com.bignerdranch.expandablerecyclerview;
 * the served build targets the old support RecyclerView): holder of a parent row. A click on the
 * row asks the adapter to expand or collapse that parent.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ExpandableRecyclerAdapter adapter;
    boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int flatPosition = getAdapterPosition();
        if (adapter == null || flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (expanded) {
            adapter.parentCollapsedFromViewHolder(flatPosition);
        } else {
            adapter.parentExpandedFromViewHolder(flatPosition);
        }
    }
}
