/*
 * Packages an event report so it can run later, for example on an executor: create captures the
 * parameter map, timestamp, context and event name, and run passes them unchanged to
 * ReportUtil.reportEventMap.
 */
package com.meituan.android.recce.reporter;

import com.meituan.android.recce.context.RecceContext3;

import java.util.HashMap;

public final class ContextReportTask implements Runnable {
    /**
     * Kept by reference, not copied, so any change the caller makes to the map before run executes
     * is what gets reported.
     */
    public final HashMap params;
    public final long timestamp;
    public final RecceContext3 context;
    public final String eventName;

    private ContextReportTask(final HashMap params,
                           final long timestamp,
                           final RecceContext3 context,
                           final String eventName) {
        this.params = params;
        this.timestamp = timestamp;
        this.context = context;
        this.eventName = eventName;
    }

    public static Runnable create(final HashMap params,
                                  final long timestamp,
                                  final RecceContext3 context,
                                  final String eventName) {
        return new ContextReportTask(params, timestamp, context, eventName);
    }

    @Override
    public void run() {
        ReportUtil.reportEventMap(params, timestamp, context, eventName);
    }
}
