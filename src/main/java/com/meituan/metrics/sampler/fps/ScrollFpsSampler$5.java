/*
 * Runnable holding a ScrollFpsSampler; when run while the sampler is monitoring but no longer
 * scrolling, it passes the current page name and scroll duration to reportScrollEnd.
 */
package com.meituan.metrics.sampler.fps;

import com.meituan.robust.ChangeQuickRedirect;

public final class ScrollFpsSampler$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScrollFpsSampler sampler;

    public ScrollFpsSampler$5(ScrollFpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void run() {
        // The negated scrolling check is the only difference from ScrollFpsSampler$4, so a scroll
        // that resumed before this runs produces no end report.
        if (!ScrollFpsSampler.isScrolling(this.sampler) && ScrollFpsSampler.isMonitoring(this.sampler)) {
            ScrollFpsSampler.reportScrollEnd(this.sampler, ScrollFpsSampler.getPageName(this.sampler), ScrollFpsSampler.getScrollDuration(this.sampler));
        }
    }
}
