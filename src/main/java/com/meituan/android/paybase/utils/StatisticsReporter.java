package com.meituan.android.paybase.utils;

import com.meituan.android.paybase.common.analyse.AnalyseUtils;

import java.util.Map;

/**
 * Reports a pay event with the bid and params the caller gives.
 */
public final class StatisticsReporter {

    private StatisticsReporter() {
    }

    public static void reportEvent(String bid, Map<String, Object> params) {
        AnalyseUtils.trackEvent(bid, params);
    }
}
