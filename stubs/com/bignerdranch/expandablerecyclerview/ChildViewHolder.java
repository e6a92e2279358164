/*
 * Stand-in for ExpandableRecyclerView's ChildViewHolder (com.bignerdranch.expandablerecyclerview;
 * the served build targets the old support RecyclerView): holder of a child row.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
