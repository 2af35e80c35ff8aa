/*
 * Bridges RecyclerView scroll callbacks to VisibleItemTracker. It asks the tracker to report
 * visible items on every scroll-state change and on each scroll step larger than 10 pixels, but
 * only while the tracker's scrollEnabled flag is on.
 */
package com.sankuai.meituan.retail.util;

import android.support.v7.widget.RecyclerView;

final class ExposureScrollListener extends RecyclerView.OnScrollListener {


    private final VisibleItemTracker tracker;

    ExposureScrollListener(VisibleItemTracker tracker) {

        this.tracker = tracker;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The flag is read on every callback, so clearing scrollEnabled pauses reporting without
        // removing the listener.
        if (!VisibleItemTracker.isScrollEnabled(tracker)) return;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                tracker.reportVisibleItems();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                tracker.reportVisibleItems();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                tracker.reportVisibleItems();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!VisibleItemTracker.isScrollEnabled(tracker)) return;

        // Small steps are ignored: a dx of 12 triggers a report, while a dx of 8 with a dy of -5
        // does not.
        boolean xScrolled = Math.abs(dx) > 10;
        boolean yScrolled = Math.abs(dy) > 10;
        if (xScrolled || yScrolled) {
            tracker.reportVisibleItems();
        }
    }
}
