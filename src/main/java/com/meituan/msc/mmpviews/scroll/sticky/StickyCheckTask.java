/*
 * Runnable holding a StickyHeaderHandler that, when run, passes it to the static
 * StickyHeaderHandler.addLayoutListener, so that call can be posted.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

public final class StickyCheckTask implements Runnable {
    public final StickyHeaderHandler header;

    private StickyCheckTask(StickyHeaderHandler header) {
        this.header = header;
    }

    public static Runnable create(StickyHeaderHandler header) {
        return new StickyCheckTask(header);
    }

    @Override
    public final void run() {
        StickyHeaderHandler.addLayoutListener(header);
    }
}
