/*
 * Generic tree node holding a value, a parent link and an ordered child list, searched
 * breadth-first through Predicate callbacks. The child-editing methods keep each child's parent
 * field in step with the list. All downward walks go through traverseBreadthFirst, which visits
 * nodes in queue order and ends the whole walk the first time the predicate returns true.
 * getDescendants relies on a predicate that always returns false to gather every reachable node,
 * this one included.
 */
package com.meituan.msc.dev.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.function.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public final class TreeNode<Node> {
    static {
        Paladin.record(2769644147070962343L);
    }

    public List<TreeNode<Node>> children;
    public TreeNode<Node> parent;
    public Node value;

    public TreeNode(Node value) {
        children = new ArrayList<>();
        this.value = value;
    }

    /**
     * Sets parent without detaching the child from any previous parent, so a node that is added
     * again stays in its old parent's list as well.
     */
    public void addChild(TreeNode<Node> child) {
        child.parent = this;
        children.add(child);
    }

    private void insertChild(TreeNode<Node> child, int index) {
        child.parent = this;
        children.add(index, child);
    }

    /**
     * ArrayList.remove(int) throws IndexOutOfBoundsException for a bad index; the null check only
     * matters when a null child was stored.
     */
    private TreeNode<Node> removeChildAt(int index) {
        TreeNode<Node> child = children.remove(index);
        if (child != null) {
            child.parent = null;
        }
        return child;
    }

    /**
     * Clears parent before removing, so the link is cleared even when the child is not in this
     * list.
     */
    private boolean removeChild(TreeNode<Node> child) {
        child.parent = null;
        return children.remove(child);
    }

    private Node getValue() {
        return value;
    }

    private TreeNode<Node> getParent() {
        return parent;
    }

    private List<TreeNode<Node>> getChildren() {
        return children;
    }

    public final boolean isSingleChild() {
        return getChildren().size() == 1;
    }

    /**
     * The result starts with this node, then lists descendants level by level, left to right; for
     * example, root with children A and B, where A has child C, gives [root, A, B, C].
     */
    public final List<TreeNode<Node>> getDescendants() {
        List<TreeNode<Node>> result = new ArrayList<>();
        traverse(new AddToListPredicate(result));
        return result;
    }

    /**
     * Always returns false so the traversal never stops early.
     */
    public static boolean addToList(List list, TreeNode treeNode) {
        list.add(treeNode);
        return false;
    }

    public final int getChildCount() {
        return getChildren().size();
    }

    public final TreeNode<Node> getChild(int index) {
        return getChildren().get(index);
    }

    public final boolean hasChildren() {
        return !getChildren().isEmpty();
    }

    public final void traverse(Predicate<TreeNode<Node>> visit) {
        traverseFrom(visit, false);
    }

    private void traverseFrom(Predicate<TreeNode<Node>> visit, boolean reversedSiblings) {
        traverseBreadthFirst(visit, false, Collections.singletonList(this), reversedSiblings);
    }

    /**
     * With more than one start node and ignoreDups true, the walk only enters nodes that appear in
     * the start list; a single start node ignores the flag.
     */
    public static <Node> void traverseAll(Predicate<TreeNode<Node>> visit, boolean ignoreDups, List<TreeNode<Node>> nodes) {
        traverseBreadthFirst(visit, ignoreDups, nodes, false);
    }

    // Breadth-first walk that stops as soon as visit returns true; with several start nodes
    // and ignoreDups set, only children from the start set are enqueued.
    private static <Node> void traverseBreadthFirst(Predicate<TreeNode<Node>> visit, boolean ignoreDups, List<TreeNode<Node>> nodes, boolean reversedSiblings) {
        // A null or empty start list does nothing.
        if (nodes != null) {
            if (!nodes.isEmpty()) {
                Set<TreeNode> visitedSet = new HashSet<>();
                Set<TreeNode> searchSpaceSet = null;
                Queue<TreeNode> searchSpaceQueue;
                // A single start node turns ignoreDups off: searchSpaceSet stays null here, and
                // the child filter would otherwise dereference it.
                if (nodes.size() == 1) {
                    searchSpaceQueue = new LinkedList<>();
                    searchSpaceQueue.add(nodes.get(0));
                    ignoreDups = false;
                } else {
                    // Duplicates in the list collapse here, and the HashSet iteration order, not
                    // the list order, sets the order of the first level.
                    searchSpaceSet = new HashSet<>(nodes);
                    searchSpaceQueue = new LinkedList<>(searchSpaceSet);
                }
                while (!searchSpaceQueue.isEmpty()) {
                    TreeNode nextToVisit = searchSpaceQueue.poll();
                    // A node reached from two parents before it is visited can sit in the queue
                    // twice; this check makes sure test runs on it only once.
                    if (!visitedSet.contains(nextToVisit)) {
                        if (visit.test(nextToVisit)) {
                            return;
                        }
                        visitedSet.add(nextToVisit);
                        // A null start node is still passed to test but is not expanded.
                        if (nextToVisit != null && nextToVisit.hasChildren()) {
                            for (int i = 0; i < nextToVisit.getChildCount(); i++) {
                                // With reversedSiblings the index runs from the last child to the
                                // first; for example, three children give indices 2, 1, 0.
                                TreeNode child = nextToVisit.getChild(reversedSiblings ? nextToVisit.getChildCount() - i - 1 : i);
                                // With ignoreDups on, a child outside the starting set is not
                                // enqueued, so the walk stays inside the given nodes.
                                if (!visitedSet.contains(child) && (!ignoreDups || searchSpaceSet.contains(child))) {
                                    searchSpaceQueue.add(child);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares by identity, not equals, and returns -1 when node is not a child.
     */
    private int indexOfChild(TreeNode<Node> node) {
        int index = 0;
        for (TreeNode<Node> child : children) {
            if (child == node) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Starts from the parent, so this node itself is never tested; the walk ends at the root or at
     * the first ancestor for which visit returns true.
     */
    public final void visitAncestors(Predicate<TreeNode<Node>> visit) {
        TreeNode<Node> node = parent;
        while (node != null && !visit.test(node)) {
            node = node.parent;
        }
    }
}
