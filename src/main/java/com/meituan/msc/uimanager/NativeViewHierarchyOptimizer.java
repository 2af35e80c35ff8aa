package com.meituan.msc.uimanager;

import java.util.LinkedHashSet;

/**
 * Collects, during a layout pass, the tags of the nodes whose views must have their layout sent
 * again, in the order they were first queued.
 */
public class NativeViewHierarchyOptimizer {
    public final LinkedHashSet<Integer> pendingTags = new LinkedHashSet<>();

    public void enqueue(int tag) {
        pendingTags.add(tag);
    }
}
