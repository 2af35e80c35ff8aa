package com.meituan.metrics.net.report;

import com.meituan.metrics.Metrics;
import com.meituan.metrics.model.MetricsEvent;

/**
 * The channel that metrics events are reported through: a reported event goes to every
 * interceptor registered with Metrics as a reported event.
 */
public final class ReportChannelManager {
    private static final ReportChannelManager INSTANCE = new ReportChannelManager();

    private ReportChannelManager() {
    }

    public static ReportChannelManager getInstance() {
        return INSTANCE;
    }

    public void report(MetricsEvent event) {
        Metrics.getInstance().responseRecorder.record(event);
    }
}
