/*
 * Completes the tracker's result holder with a null result, then marks the task as no longer
 * posted.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.robust.ChangeQuickRedirect;

public final class PageLoadTracker$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PageLoadTracker pageLoadTracker;

    public PageLoadTracker$5(PageLoadTracker pageLoadTracker) {
        this.pageLoadTracker = pageLoadTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The result is set before the flag is cleared, so the holder is settled by the time the
        // flag reads false.
        PageLoadTracker.getResultHolder(this.pageLoadTracker).setResult((Object) null);
        PageLoadTracker.setTaskPosted(this.pageLoadTracker, false);
    }
}
