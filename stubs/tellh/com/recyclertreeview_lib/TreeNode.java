/*
 * Stand-in for RecyclerTreeView's TreeNode (tellh.com.recyclertreeview_lib, not served here): a
 * node of the tree with its content, children and expand state.
 */
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private List<TreeNode> childList = new ArrayList<>();
    private boolean expand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /** Depth below the top level: 0 for a node without parent. */
    public int getHeight() {
        return parent == null ? 0 : parent.getHeight() + 1;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isLeaf() {
        return childList == null || childList.isEmpty();
    }

    public boolean toggle() {
        expand = !expand;
        return expand;
    }

    void collapse() {
        expand = false;
    }

    public TreeNode addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public void setChildList(List<TreeNode> childList) {
        this.childList = childList;
        for (TreeNode child : childList) {
            child.parent = this;
        }
    }
}
