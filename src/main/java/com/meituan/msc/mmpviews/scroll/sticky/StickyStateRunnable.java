/*
 * Runnable holding a StickyHeaderHandler that, when run, passes it to the static
 * StickyHeaderHandler.removeLayoutListener, so that call can be posted.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

public final class StickyStateRunnable implements Runnable {
    public final StickyHeaderHandler header;

    private StickyStateRunnable(StickyHeaderHandler header) {
        this.header = header;
    }

    public static Runnable create(StickyHeaderHandler header) {
        return new StickyStateRunnable(header);
    }

    @Override
    public final void run() {
        StickyHeaderHandler.removeLayoutListener(header);
    }
}
