package seldara.models.choosecourse.network.respmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a tree list: its id, its parent's id, the label shown and the data it stands for.
 * The level follows from the parent: a node without a parent is at level 0.
 */
public class Node<T> {
    private int id;
    private int pId;
    private String name;
    private T object;
    private int icon = -1;
    private boolean isExpand;
    /** picked in the old catalogue's category tree */
    private boolean isSelectNode;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name, T object) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.object = object;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** collapsing a node collapses its whole subtree */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public boolean isSelectNode() {
        return isSelectNode;
    }

    public void setIsSelectNode(boolean isSelectNode) {
        this.isSelectNode = isSelectNode;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
