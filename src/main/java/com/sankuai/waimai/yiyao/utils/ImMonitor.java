/*
 * Reports IM metrics through RetailMetricReporter, each tagged with the current store's poiId from
 * PoiManager. Each public report method starts from a fresh map built by commonParams, adds its
 * own status or duration tag, and sends one metric under one of the event names. Because the map
 * is new on every call, no state is shared between reports.
 */
package com.sankuai.waimai.yiyao.utils;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;

import java.util.HashMap;
import java.util.Map;

public final class ImMonitor {

    public static final String CONNECT_EVENT = "yiyao_btc_im_connect";
    public static final String MESSAGE_SEND_EVENT = "yiyao_btc_im_message_send";
    public static final String MESSAGE_DURATION_EVENT = "yiyao_btc_im_message_duration";

    public static final String POI_ID_KEY = "poiId";
    public static final String STATUS_KEY = "status";
    public static final String DURATION_KEY = "duration";

    /**
     * The outcome is sent twice: once as the status tag and once as the metric value, which is 1.0
     * on success and 0 on failure.
     */
    public static void reportMessageSend(boolean success) {
        Map<String, String> tags = commonParams();
        if (success) {
            tags.put(STATUS_KEY, "success");
        } else {
            tags.put(STATUS_KEY, "fail");
        }
        RetailMetricReporter.reportMetric(ImMonitor.MESSAGE_SEND_EVENT, success ? 1.0f : 0f, tags);
    }

    public static void reportMessageDuration(long duration) {
        Map<String, String> tags = commonParams();
        // The duration travels as a tag string while the metric value stays fixed at 1.0, so 250
        // is sent as the tag "250" with value 1.0.
        tags.put(DURATION_KEY, String.valueOf(duration));
        RetailMetricReporter.reportMetric(ImMonitor.MESSAGE_DURATION_EVENT, 1.0f, tags);
    }

    private static void reportConnect() {
        Map<String, String> tags = commonParams();
        tags.put(STATUS_KEY, "success");
        RetailMetricReporter.reportMetric(ImMonitor.CONNECT_EVENT, 1.0f, tags);
    }

    private static Map<String, String> commonParams() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        Map<String, String> tags = new HashMap<>();
        // With no PoiInfo the tag holds an empty string instead of being left out, so every report
        // carries the poiId key.
        tags.put(POI_ID_KEY, poiInfo != null ? poiInfo.wmPoiId : "");
        return tags;
    }
}
