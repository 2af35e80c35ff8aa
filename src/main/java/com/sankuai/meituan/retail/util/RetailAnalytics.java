package com.sankuai.meituan.retail.util;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Event and status reports of the retail screens: events go through EventTracker, success/failure
 * through the business monitor metric of QualityMonitor (1 = success, 0 = error, tagged with module and key).
 */
public final class RetailAnalytics {

    private RetailAnalytics() {
    }

    public static void sendEvent(String code, String action) {
        EventTracker.sendEvent(code, action);
    }

    public static void reportSuccess(String module, String key) {
        reportStatus(module, key, true);
    }

    public static void reportFailure(String module, String key) {
        reportStatus(module, key, false);
    }

    private static void reportStatus(String module, String key, boolean isSuccess) {
        Map<String, String> tags = new HashMap<>();
        tags.put("status", isSuccess ? "success" : "error");
        tags.put("moduleType", module);
        tags.put("categoryKey", key);
        QualityMonitor.reportValue(QualityMonitor.BUSINESS_MONITOR_NAME,
                isSuccess ? QualityMonitor.SUCCESS_VALUE : QualityMonitor.ERROR_VALUE, tags);
    }
}
