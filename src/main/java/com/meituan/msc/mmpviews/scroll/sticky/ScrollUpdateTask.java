/*
 * Runnable holding a StickyHeaderHandler2 that, when run, passes it to the static
 * StickyHeaderHandler2.removeLayoutListener, so that call can be posted or scheduled.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

public final class ScrollUpdateTask implements Runnable {
    public final StickyHeaderHandler2 owner;

    private ScrollUpdateTask(StickyHeaderHandler2 owner) {
        this.owner = owner;
    }

    public static Runnable create(StickyHeaderHandler2 owner) {
        return new ScrollUpdateTask(owner);
    }

    @Override
    public final void run() {
        StickyHeaderHandler2.removeLayoutListener(owner);
    }
}
