/*
 * Defers a metric report: create captures the map, timestamp, event name, float value, context and
 * an extra string, and run passes them to ReportUtil.reportMetricMap in the order the fields are
 * declared.
 */
package com.meituan.android.recce.reporter;

import com.meituan.android.recce.context.RecceContext3;

import java.util.HashMap;

public final class MapTimingTask implements Runnable {
    /**
     * Held by reference rather than copied, so the map's contents at run time are what get
     * reported.
     */
    public final HashMap params;
    public final long timestamp;
    public final String eventName;
    public final float value;
    public final RecceContext3 context;
    public final String extra;

    private MapTimingTask(final HashMap params,
                       final long timestamp,
                       final String eventName,
                       final float value,
                       final RecceContext3 context,
                       final String extra) {
        this.params = params;
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.value = value;
        this.context = context;
        this.extra = extra;
    }

    /**
     * Parameter order matches reportMetricMap; value is a float, so a long duration passed in is
     * rounded once it exceeds 2^24.
     */
    public static Runnable create(final HashMap params,
                                  final long timestamp,
                                  final String eventName,
                                  final float value,
                                  final RecceContext3 context,
                                  final String extra) {
        return new MapTimingTask(params, timestamp, eventName, value, context, extra);
    }

    @Override
    public void run() {
        ReportUtil.reportMetricMap(params, timestamp, eventName, value, context, extra);
    }
}
