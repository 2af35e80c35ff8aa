package com.meituan.metrics.interceptor;

import com.meituan.metrics.model.MetricsEvent;

/**
 * Receives each metrics event when it is created and again when it is reported.
 */
public interface EventInterceptor {
    void onNewEvent(MetricsEvent metricsEvent);

    void onReportEvent(MetricsEvent metricsEvent);
}
