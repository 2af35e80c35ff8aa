package com.meituan.msc.uimanager;

/**
 * What a walk over a shadow subtree (MSCUIImplementation.collectOperations) hands back: one Entry
 * for each node that had an update pending.
 */
public final class ShadowNodeProcessor {

    private ShadowNodeProcessor() {
    }

    /** A node with a pending update, where the walk found it. */
    public static final class Entry {
        public final ShadowNode node;
        /** Levels below the node the walk began at (0: that node). */
        public final int depth;
        /** Position of the node among its parent's children. */
        public final int index;
        /** Tag of the parent the walk came from; -1 for the node it began at. */
        public final int parentTag;

        public Entry(ShadowNode node, int depth, int index, int parentTag) {
            this.node = node;
            this.depth = depth;
            this.index = index;
            this.parentTag = parentTag;
        }
    }
}
