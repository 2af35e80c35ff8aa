/*
 * Adapter that forwards each report event to PageLoadTracker.handleReportEvent, using the tracker
 * captured when the listener was built.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.msc.common.report.ReportEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RendererReportListener implements com.meituan.msc.common.report.ReportListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PageLoadTracker tracker;

    /**
     * Private factory that returns the listener through its interface type; the public constructor
     * is the other way to build one.
     */
    private static com.meituan.msc.common.report.ReportListener create(PageLoadTracker pageLoadTracker) {
        return new RendererReportListener(pageLoadTracker);
    }

    public RendererReportListener(PageLoadTracker pagetracker) {
        this.tracker = pagetracker;
    }

    @Override // com.meituan.msc.common.report.ReportListener
    public final void onReport(ReportEvent reportEvent) {
        Object[] objArr = {reportEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for onReport, the patched version runs and the event is
        // not forwarded to the tracker.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fedca7640b0051ba16807d2db7577aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fedca7640b0051ba16807d2db7577aba");
            return;
        }
        PageLoadTracker.handleReportEvent(this.tracker, reportEvent);
    }
}
