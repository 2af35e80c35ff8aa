/*
 * Runnable that captures one duration metric's name, end time, duration in nanoseconds and tags,
 * and replays them into MetricsReporterAop.recordPerfMetrics when an executor runs it.
 */
package com.meituan.msc.dev.aop;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class MetricsReportTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String name;
    public final long startTime;
    public final long durationNanos;
    /**
     * The tags map is stored as passed, so the task reads whatever the map holds at the time it
     * runs.
     */
    public final Map tags;

    private MetricsReportTask(String str, long j, long j2, Map map) {
        this.name = str;
        this.startTime = j;
        this.durationNanos = j2;
        this.tags = map;
    }

    public static Runnable create(String str, long j, long j2, Map map) {
        return new MetricsReportTask(str, j, j2, map);
    }

    @Override
    public final void run() {
        MetricsReporterAop.recordPerfMetrics(this.name, this.startTime, this.durationNanos, this.tags);
    }
}
