/*
 * Stand-in for ExpandableRecyclerView's Parent (com.bignerdranch.expandablerecyclerview; the
 * served build targets the old support RecyclerView): a list item that owns child items.
 */
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
