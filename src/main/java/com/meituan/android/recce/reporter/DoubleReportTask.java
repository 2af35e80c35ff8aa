/*
 * Defers a report that carries a double value: create stores the map, timestamp, value, context
 * and event name in final fields, and run hands them in that order to ReportUtil.reportValueMap,
 * so the report happens on whichever thread runs the task.
 */
package com.meituan.android.recce.reporter;

import com.meituan.android.recce.context.RecceContext3;

import java.util.HashMap;

public final class DoubleReportTask implements Runnable {
    /**
     * The map is held by reference, so edits made before run executes show up in the report.
     */
    public final HashMap params;
    public final long timestamp;
    public final double value;
    public final RecceContext3 context;
    public final String eventName;

    private DoubleReportTask(final HashMap params,
                             final long timestamp,
                             final double value,
                             final RecceContext3 context,
                             final String eventName) {
        this.params = params;
        this.timestamp = timestamp;
        this.value = value;
        this.context = context;
        this.eventName = eventName;
    }

    public static Runnable create(final HashMap params,
                                  final long timestamp,
                                  final double value,
                                  final RecceContext3 context,
                                  final String eventName) {
        return new DoubleReportTask(params, timestamp, value, context, eventName);
    }

    @Override
    public void run() {
        ReportUtil.reportValueMap(params, timestamp, value, context, eventName);
    }
}
