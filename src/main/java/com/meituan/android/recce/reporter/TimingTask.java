/*
 * Defers a detailed metric report: create captures the timestamp, process status, float value,
 * tag, context and extra tag, and run forwards them to ReportUtil.reportMetricDetail.
 */
package com.meituan.android.recce.reporter;

import com.meituan.android.recce.context.RecceContext3;

public final class TimingTask implements Runnable {
    public final String processStatus;
    public final long timestamp;
    public final float value;
	public final String tag;
    public final String extraTag;
    public final RecceContext3 context;

    private TimingTask(final long timestamp,
                       final String processStatus,
                       final float value,
                       final String tag,
                       final RecceContext3 context,
                       String extraTag) {
        this.timestamp = timestamp;
        this.processStatus = processStatus;
        this.value = value;
        this.tag = tag;
        this.extraTag = extraTag;
        this.context = context;

    }

    /**
     * The constructor is private, so this is the only way to build one; arguments are stored as
     * given, with no null checks, so a null processStatus or tag reaches reportMetricDetail
     * unchanged.
     */
    public static Runnable create(final long timestamp,
                                  final String processStatus,
                                  final float value,
                                  final String tag,
                                  final RecceContext3 context,
                                  final String extraTag) {
        return new TimingTask(timestamp, processStatus, value, tag, context, extraTag);
    }

    @Override
    public void run() {
        ReportUtil.reportMetricDetail(timestamp, processStatus, value, tag, context, extraTag);
    }
}
