package com.meituan.mmp.lib.api.report;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.mmp.lib.trace.TraceLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports runtime events of the mini-program container to the Babel log, under the name and with
 * the values the caller gives.
 */
public final class MetricsModule {

    private MetricsModule() {
    }

    public static void report(String name, Map<String, Object> values) {
        Map<String, Object> optional = values == null ? new HashMap<String, Object>() : new HashMap<>(values);
        try {
            Babel.log(new Log.Builder("").tag(name).optional(optional).build());
        } catch (Throwable t) {
            TraceLogger.logError("MetricsModule", t);
        }
    }

    /** Reports one metric value under name, with the values as its tags. */
    public static void reportMetrics(String name, long value, Map<String, Object> values) {
        Map<String, Object> optional = values == null ? new HashMap<String, Object>() : new HashMap<>(values);
        try {
            Babel.log(new Log.Builder("").tag(name).value(value).optional(optional).build());
        } catch (Throwable t) {
            TraceLogger.logError("MetricsModule", t);
        }
    }
}
