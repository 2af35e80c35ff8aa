/*
 * Collects the API details for one FFP page info from the given tags and sends them as the
 * "msc.page.ffp.api.details" event. The work is done in run, so it happens wherever the Runnable
 * is executed.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class PageLoadTracker$6 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PageLoadTracker pageLoadTracker;

    public final Map tags;

    public final FFPPageInfo info;

    public PageLoadTracker$6(PageLoadTracker pageLoadTracker, Map map, FFPPageInfo fFPPageInfo) {
        this.pageLoadTracker = pageLoadTracker;
        this.tags = map;
        this.info = fFPPageInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PageLoadTracker tracker = this.pageLoadTracker;
        // The details are collected before the patch check, so the collection runs even when a
        // patch replaces the sending.
        Map details = PageLoadTracker.collectApiDetails(tracker, this.tags, this.info);
        Object[] objArr = {details};
        ChangeQuickRedirect changeQuickRedirect2 = PageLoadTracker.changeQuickRedirect;
        // When PatchProxy reports a patch, it receives the details and the event below is not
        // sent.
        if (PatchProxy.isSupport(objArr, tracker, changeQuickRedirect2, false, "9b2e1c5f938f1e138d151246edde284e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, tracker, changeQuickRedirect2, false, "9b2e1c5f938f1e138d151246edde284e");
        } else {
            tracker.createEvent("msc.page.ffp.api.details").tags(details).sendEvent();
        }
    }
}
