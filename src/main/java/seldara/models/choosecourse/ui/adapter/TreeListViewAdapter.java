/*
 * Shows annotated models as a collapsible tree in a ListView. The constructor turns the data into
 * nodes in tree order through TreeHelper.getSortedNodes and keeps that full list. refresh works
 * out the visible subset again through filterVisibleNodes each time the expansion changes. Count,
 * items and views all read that subset, so every position means a position among the rows shown
 * now.
 */
package seldara.models.choosecourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.utils.TreeHelper;

/**
 * A ListView adapter showing models as a tree: a tap folds or unfolds a row's children, then
 * tells the click listener. Subclasses make the row views; rows are indented by their level.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /** the list showing the tree */
    protected ListView mTree;
    protected LayoutInflater mInflater;
    /** every node in tree order */
    protected List<Node> mAllNodes;
    /** the nodes shown now */
    protected List<Node> mVisibleNodes;
    /**
     * Passed to TreeHelper on every refresh so icons are reset the same way each time;
     * KIND_SYLLABUS gives inner rows the fold icons.
     */
    private final int kind;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * The reflection exceptions come from TreeHelper reading the annotated fields. Nodes whose
     * level is below defaultExpandLevel start expanded: with 1, the roots are open and their
     * children are shown.
     */
    public TreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel, int kind)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mTree = tree;
        mInflater = LayoutInflater.from(context);
        this.kind = kind;
        mAllNodes = new ArrayList<Node>(TreeHelper.getSortedNodes(datas, defaultExpandLevel, kind));
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes, kind);
        // The position is read against mVisibleNodes before refresh replaces that list. Folding or
        // unfolding a row only changes the rows after it, so the position passed to the listener
        // still points at the same row.
        tree.setOnItemClickListener((parent, view, position, id) -> {
            Node node = mVisibleNodes.get(position);
            // Leaves are never toggled. Collapsing also collapses every descendant through
            // Node.setExpand, so reopening a row shows only one level.
            if (!node.isLeaf()) {
                node.setExpand(!node.isExpand());
                refresh();
            }
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        onTreeNodeClickListener = listener;
    }

    /** unfolds the node of this adapter with the given node's id */
    public void parentExpand(Node node) {
        // Nodes are matched by id, not by identity, so a node taken from another list works, and
        // every node with that id is expanded. A match that sits under a collapsed ancestor stays
        // hidden.
        if (node == null) {
            return;
        }
        for (Node n : mAllNodes) {
            if (n.getId() == node.getId()) {
                n.setExpand(true);
            }
        }
        refresh();
    }

    /** unfolds the row shown at this position */
    public void upThreeLevelExpand(int position) {
        // Positions at or past the number of shown rows are ignored; a negative position would
        // throw.
        if (position < mVisibleNodes.size()) {
            mVisibleNodes.get(position).setExpand(true);
            refresh();
        }
    }

    /**
     * mAllNodes holds the expansion state, so building the visible list again from it also
     * refreshes each shown row's icon.
     */
    private void refresh() {
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes, kind);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows above it fold or unfold.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mVisibleNodes.get(position);
        View view = getConvertView(node, position, convertView, parent);
        // The row is indented 20 dp per level. For example, level 2 at density 1.5 gives 2 × 20 ×
        // 1.5 = 60 px. The top, right and bottom padding are kept and the left padding is
        // replaced.
        int indent = (int) (node.getLevel() * 20 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(indent, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }

    /**
     * Subclasses build or reuse the row view here; any left padding they set is overwritten by
     * getView.
     */
    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
