/*
 * Counts start and success events through RetailMetricReporter, but only for retail stores. Each
 * event is tagged isHealth "1" or "0" from the store's first tag id. One instance is reached
 * through a lazily created holder, and it keeps no state between calls.
 */
package com.sankuai.wme.order;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class RetailMonitorReporter {
    public static final String LOG_TAG;

    static {
        Paladin.record(5661131442260819471L);
        LOG_TAG = RetailMonitorReporter.class.getSimpleName();
    }

    private RetailMonitorReporter() {

    }

    public static RetailMonitorReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized on the first getInstance call, which
         * class initialization performs only once.
         */
        public static final RetailMonitorReporter INSTANCE = new RetailMonitorReporter();

        public InstanceHolder() {}

        public static RetailMonitorReporter getInstance() {
            return RetailMonitorReporter.InstanceHolder.INSTANCE;
        }
    }

    /**
     * Example: key "x" with start true reports metric "x_start" with value 1.0; with start false
     * it reports "x_success".
     */
    public final void reportRetailMonitorData(String key, boolean start) {
        try {
            // Non-retail stores return without reporting. If no Poi or PoiInfo is loaded, the null
            // dereference throws and the catch logs the key instead.
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                return;
            }

            Map<String, String> tagMap = new HashMap<>();
            // 0 ：非保健品  1：保健品
            long firstTagId = PoiManager.getInstance().getPoiInfo().firstTagId;
            // A firstTagId equal to 22 tags "1"; any other value tags "0".
            tagMap.put("isHealth", String.valueOf(firstTagId == 22 ? 1 : 0));
            RetailMetricReporter.reportMetric(start ? key + "_start" : key + "_success", 1.0F, tagMap);
        } catch (Exception e) {
            AppLogger.logInfo(LOG_TAG, "reportRetailMonitorData exception with key: " + key);
        }
    }

}
