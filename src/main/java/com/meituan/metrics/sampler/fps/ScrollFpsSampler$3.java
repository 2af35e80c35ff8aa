/*
 * Runnable holding a ScrollFpsSampler; when run, it calls onScrollStart for that sampler, but only
 * if the sampler is both scrolling and monitoring at that moment.
 */
package com.meituan.metrics.sampler.fps;

import com.meituan.robust.ChangeQuickRedirect;

public final class ScrollFpsSampler$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScrollFpsSampler sampler;

    public ScrollFpsSampler$3(ScrollFpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void run() {
        // Both checks happen at run time, so a state change after the task was built makes the run
        // do nothing.
        if (ScrollFpsSampler.isScrolling(this.sampler) && ScrollFpsSampler.isMonitoring(this.sampler)) {
            ScrollFpsSampler.onScrollStart(this.sampler);
        }
    }
}
