package com.meituan.msc.uimanager;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * The shadow nodes of a UI implementation by tag, and which of them are roots.
 */
public class ShadowNodeRegistry {
    private final SparseArray<ShadowNode> tagsToNodes = new SparseArray<>();
    private final SparseBooleanArray rootTags = new SparseBooleanArray();

    public void addRootNode(ShadowNode node) {
        int tag = node.getReactTag();
        tagsToNodes.put(tag, node);
        rootTags.put(tag, true);
    }

    public void addNode(ShadowNode node) {
        tagsToNodes.put(node.getReactTag(), node);
    }

    public void removeNode(int tag) {
        tagsToNodes.remove(tag);
        rootTags.delete(tag);
    }

    public ShadowNode getNode(int tag) {
        return tagsToNodes.get(tag);
    }

    /** The number of nodes held. */
    public int size() {
        return tagsToNodes.size();
    }

    /** The tag of the index-th node held. */
    public int getNodeIdAt(int index) {
        return tagsToNodes.keyAt(index);
    }

    public int getRootNodeCount() {
        return rootTags.size();
    }

    public int getRootTag(int index) {
        return rootTags.keyAt(index);
    }
}
