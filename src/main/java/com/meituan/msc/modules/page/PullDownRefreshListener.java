/*
 * Turns a swipe-to-refresh gesture into an onPullDownRefresh event, which the page publishes after
 * logging the start under its own log tag.
 */
package com.meituan.msc.modules.page;

import com.meituan.msc.modules.api.msi.api.PullDownRefreshParam;
import com.meituan.msc.modules.page.widget.SwipeRefreshLayout;
import com.meituan.msc.modules.reporter.ReporterLogger;

final class PullDownRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Page page;

    public PullDownRefreshListener(Page page) {
        this.page = page;
    }

    @Override
    public final void onRefresh() {
        ReporterLogger.d(page.logTag, "start onPullDownRefresh");
        // The parameter carries the page's view id, which ties the event to this page.
        page.publishEvent("onPullDownRefresh", new PullDownRefreshParam(page.getViewId()));
    }
}
