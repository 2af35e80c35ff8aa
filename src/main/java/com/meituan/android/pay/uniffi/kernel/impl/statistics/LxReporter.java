package com.meituan.android.pay.uniffi.kernel.impl.statistics;

import com.meituan.android.common.statistics.Statistics;

import java.util.Map;

/**
 * Sends custom analytics events, as system-check events, through the Statistics channel of a category.
 */
public final class LxReporter {

    public static void reportCustom(String category, String pageInfoKey, String bid, String cid, Map<String, Object> map) {
        Statistics.getChannel(category).writeSystemCheck(pageInfoKey, bid, map, cid);
    }
}
