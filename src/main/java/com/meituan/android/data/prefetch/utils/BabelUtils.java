/*
 * Reports prefetch events as real-time log entries on the fixed "prism-knb-new" channel.
 * buildParams turns a key, request URL and status into a tag map. report wraps that map in a log
 * entry and sends it. Any exception while building or sending is caught and written to the local
 * prefetch log, so reporting never throws to the caller.
 */
package com.meituan.android.data.prefetch.utils;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.data.prefetch.PrefetchLog;

import java.util.HashMap;
import java.util.Map;

public final class BabelUtils {

    public static final String REPORT_CHANNEL = "prism-knb-new";
    public static final String LOG_TAG = "BabelUtils";

    public static void report(String tag, Map<String, Object> tags) {
        try {
            // The log message is empty, so the event is carried by the tag and the optional map.
            Log log = new Log.Builder("")
                    .tag(tag)
                    .reportChannel(REPORT_CHANNEL)
                    .lv4LocalStatus(true)
                    .newLogStatus(true)
                    .optional(tags)
                    .build();
            Babel.logRT(log);
        } catch (Exception e) {
            PrefetchLog.error("prefetchSDK", LOG_TAG, "report exception", e);
        }
    }

    public static Map<String, Object> buildParams(String key,
                                                        String requestUrl,
                                                        String status) {
        // Empty or null arguments are left out; for example, buildParams("k", "", "ok") yields
        // {prefetch_key=k, prefetch_status=ok}.
        Map<String, Object> tags = new HashMap<>();
        if (!TextUtils.isEmpty(key)) {
            tags.put("prefetch_key", key);
        }
        if (!TextUtils.isEmpty(requestUrl)) {
            tags.put("prefetch_requestUrl", requestUrl);
        }
        if (!TextUtils.isEmpty(status)) {
            tags.put("prefetch_status", status);
        }
        return tags;
    }
}
