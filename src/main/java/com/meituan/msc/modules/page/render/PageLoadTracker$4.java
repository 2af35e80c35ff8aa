/*
 * Builds FFP data for one page and delivers it to a TimedAttachDataListener in two steps. It sends
 * the stage tags first, then the container details. The container details combine the timed
 * details for the page's start and end, the renderer's FFP tags, and the API details.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataListener;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PageLoadTracker$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PageLoadTracker pageLoadTracker;

    public final TimedAttachDataListener listener;

    public final FFPPageInfo info;

    public PageLoadTracker$4(PageLoadTracker pagetracker, TimedAttachDataListener timedAttachDataListener, FFPPageInfo ffpPageInfo) {
        this.pageLoadTracker = pagetracker;
        this.listener = timedAttachDataListener;
        this.info = ffpPageInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Map<String, Object> ffpTags;
        Map<String, Object> hashMap = new HashMap<>();
        // These three tags are delivered on their own, before any container detail is computed.
        hashMap.put("ffpStageMetricsEvent", true);
        hashMap.put("feMetricsTagReported", PageLoadTracker.isFeMetricsTagReported(this.pageLoadTracker));
        hashMap.put("pageRecreateType", this.pageLoadTracker.getPageRecreateType());
        this.listener.onTagsReady(hashMap);
        // The renderer is held by reference and may be gone, in which case no renderer tags are
        // added.
        BaseRenderer renderer = (BaseRenderer) PageLoadTracker.getRendererRef(this.pageLoadTracker).get();
        if (renderer != null) {
            ffpTags = renderer.getFFPTags(this.info);
        } else {
            ffpTags = Collections.emptyMap();
        }
        Map<String, Object> containerDetails = PageLoadTracker.createTimedDetails(this.info.getStartTimeMills(), this.info.getEndTimeMills(), PageLoadTracker.getDetailsKey(this.pageLoadTracker), false);
        // Renderer tags are merged after the timed details, so on a shared key the renderer's
        // value wins.
        containerDetails.putAll(ffpTags);
        // The config chooses the path: either the collected API details are copied in with putAll,
        // or mergeApiDetails works on the map directly.
        if (MSCHornRollbackConfig.isEnableReportAPIDataToFFP()) {
            containerDetails.putAll(PageLoadTracker.collectApiDetails(this.pageLoadTracker, containerDetails, this.info));
        } else {
            PageLoadTracker.mergeApiDetails(this.pageLoadTracker, containerDetails, this.info);
        }
        this.listener.onContainerDetailsReady(containerDetails);
    }
}
