/*
 * Wraps one deferred call to PageLoadTracker.handleDelayedCall as a Runnable. It captures the
 * tracker, a stage number and a timestamp so they can be passed on unchanged when the Runnable
 * runs later.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.robust.ChangeQuickRedirect;

public final class DelayedCall implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PageLoadTracker tracker;
    public final int stage;
    public final long timestamp;

    /**
     * The factory stores its arguments without any checks, so a null tracker reaches
     * handleDelayedCall as it is.
     */
    public static Runnable create(PageLoadTracker pageLoadTracker, int i, long j) {
        return new DelayedCall(pageLoadTracker, i, j);
    }

    private DelayedCall(PageLoadTracker pagetracker, int i, long j) {
        this.tracker = pagetracker;
        this.stage = i;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PageLoadTracker.handleDelayedCall(this.tracker, this.stage, this.timestamp);
    }
}
