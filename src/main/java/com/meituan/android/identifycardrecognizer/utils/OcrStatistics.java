package com.meituan.android.identifycardrecognizer.utils;

import com.meituan.android.common.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the recognizer's events on the "pay" channel, each with the session's common params
 * (bizId, customerId) set through setStatisticsParams.
 */
public final class OcrStatistics {

    private static final Map<String, Object> statisticsParams = new HashMap<>();

    private OcrStatistics() {
    }

    public static synchronized void setStatisticsParams(Map<String, Object> params) {
        statisticsParams.clear();
        if (params != null) {
            statisticsParams.putAll(params);
        }
    }

    /**
     * Writes a system-check event; extra values are added to the common params.
     */
    public static void trackEvent(String bid, Map<String, Object> extra) {
        Map<String, Object> lab;
        synchronized (OcrStatistics.class) {
            lab = new HashMap<>(statisticsParams);
        }
        if (extra != null) {
            lab.putAll(extra);
        }
        Statistics.getChannel("pay").writeSystemCheck(null, bid, lab);
    }
}
