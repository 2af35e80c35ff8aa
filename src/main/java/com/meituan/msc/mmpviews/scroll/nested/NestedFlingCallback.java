package com.meituan.msc.mmpviews.scroll.nested;

/**
 * A scrolling view that takes over the rest of a nested child's scroll or fling.
 */
public interface NestedFlingCallback {

    /** Scrolls this view by offset px along its axis. */
    void scrollByOffset(int offset);
}
