/*
 * Runnable holding a ScrollFpsSampler; when run while the sampler is both scrolling and
 * monitoring, it passes the sampler's current page name and scroll duration to reportScrollFps.
 */
package com.meituan.metrics.sampler.fps;

import com.meituan.robust.ChangeQuickRedirect;

public final class ScrollFpsSampler$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScrollFpsSampler sampler;

    public ScrollFpsSampler$4(ScrollFpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void run() {
        if (ScrollFpsSampler.isScrolling(this.sampler) && ScrollFpsSampler.isMonitoring(this.sampler)) {
            // Page name and duration are read when the task runs, not when it was created, so they
            // reflect the latest sampler state.
            ScrollFpsSampler.reportScrollFps(this.sampler, ScrollFpsSampler.getPageName(this.sampler), ScrollFpsSampler.getScrollDuration(this.sampler));
        }
    }
}
