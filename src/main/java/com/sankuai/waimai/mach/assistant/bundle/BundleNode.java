package com.sankuai.waimai.mach.assistant.bundle;

import java.util.ArrayList;

/** One row of the bundle file tree: a directory or file item with its child rows. */
public class BundleNode<T extends BundleItem> {

    /** Removes a node from the tree it is shown in. */
    public interface Callback {
        void remove(BundleNode node);
    }

    /** The child rows; a plain list type, so raw BundleNode uses still read BundleNode elements. */
    public static final class NodeList extends ArrayList<BundleNode> {
    }

    public T item;
    public BundleNode parent;
    public final NodeList children = new NodeList();
    /** Whether the children are shown below this row. */
    public boolean expanded;
    /** Set by the adapter showing the node. */
    public Callback callback;

    public BundleNode(T item) {
        this.item = item;
    }

    public void addChild(BundleNode child) {
        child.parent = this;
        children.add(child);
    }

    /** True for a node without children (a leaf row, which cannot expand). */
    public boolean isFolder() {
        return children.isEmpty();
    }

    /** True when the expand arrow is hidden: the node has no children. */
    public boolean isHidden() {
        return children.isEmpty();
    }
}
