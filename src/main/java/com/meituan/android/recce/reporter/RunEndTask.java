/*
 * Carries the run-end figures from StatisticsPlugin.reportRunEnd to
 * StatisticsPlugin.reportRunEvents, letting that work run on an executor instead of the caller's
 * thread. The timestamp and process status are fixed when the task is created, not when it runs.
 */
package com.meituan.android.recce.reporter;

import com.meituan.android.recce.context.RecceContext3;

public final class RunEndTask implements Runnable {
    public final long timestamp;
    public final String processStatus;
    public final float value;
    /**
     * Time since the page was shown; reportRunEvents drops it when it is zero or negative, as
     * happens when the page was never shown.
     */
    public final float showValue;
    public final RecceContext3 context;

    public final String extraTag;

    private RunEndTask(final long timestamp,
                       final String processStatus,
                       final float value,
                       final float showValue,
                       final String extraTag,
                       final RecceContext3 context) {
        this.timestamp = timestamp;
        this.processStatus = processStatus;
        this.value = value;
        this.showValue = showValue;
        this.extraTag = extraTag;
        this.context = context;
    }

    public static Runnable create(final long timestamp,
                                  final String processStatus,
                                  final float value,
                                  final float showValue,
                                  final String extraTag,
                                  final RecceContext3 context) {
        return new RunEndTask(timestamp, processStatus, value, showValue, extraTag, context);
    }

    @Override
    public void run() {
        StatisticsPlugin.reportRunEvents(timestamp, processStatus, value, showValue, extraTag, context);
    }
}
