/*
 * Reports IM message metrics through RetailMetricReporter, one event name per stage: received,
 * shown or clicked, split into online foreground, online background and offline. Each report
 * carries tags from buildTags describing the current POI, and latency reports add a status tag.
 * Reporter failures are caught and dropped, so callers never see an exception from here.
 */
package com.sankuai.meituan.retail.im.raptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class RaptorMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MSG_RECEIVED_ONLINE_FOREGROUND = "SGB_IM_MESSAGE_RECEIVED_FOREGROUND_ONLINE";

    public static final String MSG_RECEIVED_ONLINE_BACKGROUND = "SGB_IM_MESSAGE_RECEIVED_BACKGROUND_ONLINE";

    public static final String MSG_RECEIVED_OFFLINE = "SGB_IM_MESSAGE_RECEIVED_OFFLINE";

    public static final String MSG_ONLINE_FOREGROUND_SHOW = "SGB_IM_MESSAGE_ONLINE_FOREGROUND_SHOW";

    public static final String MSG_ONLINE_BACKGROUND_SHOW = "SGB_IM_MESSAGE_ONLINE_BACKGROUND_SHOW";

    public static final String MSG_OFFLINE_SHOW = "SGB_IM_MESSAGE_OFFLINE_SHOW";

    public static final String MSG_ONLINE_FOREGROUND_CLICK = "SGB_IM_MESSAGE_ONLINE_FOREGROUND_CLICK";

    public static final String MSG_ONLINE_BACKGROUND_CLICK = "SGB_IM_MESSAGE_ONLINE_BACKGROUND_CLICK";

    public static final String MSG_OFFLINE_CLICK = "SGB_IM_MESSAGE_OFFLINE_CLICK";

    public static final String FIRST_TAG_ID_KEY = "firstTagId";
    public static final String CHANNEL_ID_KEY = "channelId";
    public static final String POI_ID_KEY = "poiId";

    static {
        Paladin.record(-3562240563839503057L);
    }

    /**
     * Reports a fixed value of 1 per call with the shared POI tags, so the backend can count
     * occurrences of the event.
     */
    private static void recordCount(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, null, changeQuickRedirect, true, "06cb56f289d6921b85b1e1df31770f45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName}, null, changeQuickRedirect, true, "06cb56f289d6921b85b1e1df31770f45");
            return;
        }
        try {
            RetailMetricReporter.reportMetric(eventName, 1F, buildTags());
        } catch (Exception ignored) {
        }
    }

    /**
     * Duration is now minus timeStamp in epoch milliseconds: a message stamped 1500 ms ago reports
     * 1500 with status "success". A timeStamp of 0 or less is tagged "error", and its duration is
     * then the whole current epoch time.
     */
    public static void recordLatency(String eventName, long timeStamp) {
        if (PatchProxy.isSupport(new Object[]{eventName, timeStamp}, null, changeQuickRedirect, true, "f021863ecd1ba51898fda65a59b33705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName, timeStamp}, null, changeQuickRedirect, true, "f021863ecd1ba51898fda65a59b33705");
            return;
        }
        try {
            long duration = System.currentTimeMillis() - timeStamp;
            Map<String, String> tags = buildTags();
            if (timeStamp > 0) {
                tags.put("status", "success");
            } else {
                tags.put("status", "error");
            }
            RetailMetricReporter.reportMetric(eventName, duration, tags);
        } catch (Exception e) {
        }
    }

    @NotNull
    private static Map<String, String> buildTags() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        Map<String, String> tags = new HashMap<>();
        tags.put(FIRST_TAG_ID_KEY, poiInfo != null ? String.valueOf(poiInfo.firstTagId) : "");
        tags.put(POI_ID_KEY, poiInfo != null ? poiInfo.wmPoiId : "");
        return tags;
    }
}
