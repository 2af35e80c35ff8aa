package com.meituan.msc.mmpviews.scroll.nested;

/**
 * A scrolling view that scrolls together with nested scroll views inside its items: it is told
 * which of them are there.
 */
public interface NestedScrollChangeListener {

    /** The nested scroll view of childTag now sits inside this view (offset: where it takes over, px). */
    void onChildAppear(int childTag, int offset, boolean isFixed);

    /** The nested scroll view of childTag is gone. */
    void onChildDisappear(int childTag);
}
