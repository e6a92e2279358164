package seldara.models.choosecourse.utils;

import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.models.choosecourse.network.annotation.TreeNodeId;
import seldara.models.choosecourse.network.annotation.TreeNodeLabel;
import seldara.models.choosecourse.network.annotation.TreeNodePid;
import seldara.models.choosecourse.network.respmodels.Node;

/**
 * Builds tree nodes from models whose fields carry @TreeNodeId, @TreeNodePid and @TreeNodeLabel,
 * and picks the rows a tree list shows. The kind names the tree: 2 is a syllabus, whose inner
 * rows get the syllabus fold icons.
 */
public class TreeHelper {
    public static final int KIND_SYLLABUS = 2;

    /**
     * The models as nodes in tree order (each node followed by its subtree), nodes above
     * defaultExpandLevel expanded. A node whose parent is not among the models is a root. The
     * nodes come as the caller's list type: typed by the models or plain.
     */
    @SuppressWarnings("unchecked")
    public static <T, N extends Node> List<N> getSortedNodes(List<T> datas, int defaultExpandLevel, int kind)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node<T>> nodes = new ArrayList<>();
        for (T data : datas) {
            int id = 0;
            int pId = 0;
            String label = null;
            for (Field f : data.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    id = ((Number) f.get(data)).intValue();
                } else if (f.getAnnotation(TreeNodePid.class) != null) {
                    pId = ((Number) f.get(data)).intValue();
                } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                    label = (String) f.get(data);
                }
            }
            nodes.add(new Node<>(id, pId, label, data));
        }
        for (Node<T> n : nodes) {
            for (Node<T> m : nodes) {
                if (m != n && m.getpId() == n.getId() && m.getParent() == null) {
                    m.setParent(n);
                    n.getChildren().add(m);
                }
            }
        }
        List<Node<T>> sorted = new ArrayList<>();
        for (Node<T> n : nodes) {
            if (n.getParent() == null) {
                addSubtree(sorted, n, defaultExpandLevel, kind);
            }
        }
        return (List<N>) (List<?>) sorted;
    }

    @SuppressWarnings("unchecked")
    private static <T> void addSubtree(List<Node<T>> sorted, Node<T> node, int defaultExpandLevel, int kind) {
        sorted.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        setIcon(node, kind);
        for (Node child : node.getChildren()) {
            addSubtree(sorted, (Node<T>) child, defaultExpandLevel, kind);
        }
    }

    /** the nodes whose ancestors are all expanded, in the same order */
    public static List<Node> filterVisibleNodes(List<Node> nodes, int kind) {
        List<Node> visible = new ArrayList<>();
        for (Node node : nodes) {
            if (isShown(node)) {
                setIcon(node, kind);
                visible.add(node);
            }
        }
        return visible;
    }

    private static boolean isShown(Node node) {
        for (Node p = node.getParent(); p != null; p = p.getParent()) {
            if (!p.isExpand()) {
                return false;
            }
        }
        return true;
    }

    private static void setIcon(Node node, int kind) {
        if (kind != KIND_SYLLABUS || node.isLeaf()) {
            node.setIcon(-1);
        } else {
            node.setIcon(node.isExpand() ? R.drawable.frag_choosecourse_detail_syllabus_unfold
                    : R.drawable.frag_choosecourse_detail_syllabus_shrink);
        }
    }
}
