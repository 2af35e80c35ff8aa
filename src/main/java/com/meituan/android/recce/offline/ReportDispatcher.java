/*
 * Sends report maps on to ReportUtil by two routes. reportData forwards a map straight to
 * ReportUtil.reportEvent. report wraps it in a ReportTask that stamps the call time and later runs
 * reportWithTimestamp.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.reporter.ReportUtil;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.android.recce.utils.ThreadUtils2;

import java.util.Arrays;
import java.util.HashMap;

public final class ReportDispatcher {

    public static final String PREPARE_EVENT = "recce_offline_prepare";
    public static final String CACHE_EVENT = "recce_offline_cache";
    public static final String REQUEST_EVENT = "recce_offline_request";
    public static final String PRESET_CACHE_EVENT = "recce_preset_cache";
    public static final String WHITE_LIST_CHECK_EVENT = "recce_offline_white_list_horn_check";

    public static void report(Context context,
                              String businessId,
                              HashMap<String, Object> map) {
        // The timestamp is taken here, at call time, so a report queued on the executor still
        // carries the moment of the event.
        Runnable reportTask = ReportTask.create(map,
                System.currentTimeMillis(),
                businessId);
        // off the main thread the report runs inline, on it it goes to the executor
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(reportTask);
        } else {
            reportTask.run();
        }
    }

    public static void reportData(Context context,
                                  String businessId,
                                  HashMap<String, Object> map) {
        // The second argument is used as the event key; RecceOfflineReport passes one of the event
        // constants above in it.
        ReportUtil.reportEvent(businessId, map);
    }

    public static void reportWithTimestamp(HashMap map,
                                           long timestamp,
                                           String businessId) {
        // Copying into a new map keeps the caller's map unchanged, and a null map gives a report
        // with only the added keys.
        HashMap hashMap = new HashMap<>();
        if (null != map) {
            hashMap.putAll(map);
        }
        hashMap.put("recce_timestamp", timestamp);
        // Tracking entries are merged last, so any key they share with the caller's map or
        // recce_timestamp replaces it.
        hashMap.putAll(RecceContext3.buildTrackingMap((RecceContext3) null));
        ReportUtil.reportValues(null,
                businessId,
                hashMap,
                Arrays.asList(new Float[]{1.0F})
        );
        ReportUtil.reportLog(timestamp,
                businessId,
                "",
                hashMap
        );
    }

    /**
     * For example, an id of "abc" gives "b_pay_abc_sc".
     */
    private static String buildPayKey(String id) {
        return "b_pay_" + id + "_sc";
    }

}
