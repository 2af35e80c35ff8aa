/*
 * Writes every new and reported event to the debug log under the "Metrics" tag, with a different
 * message for each phase so the two can be told apart.
 */
package com.meituan.metrics.interceptor;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.model.MetricsEvent;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoggingInterceptor implements EventInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.meituan.metrics.interceptor.EventInterceptor
    public final void onNewEvent(MetricsEvent metricsEvent) {
        XLog.d("Metrics", "Metrics.NewEvent", metricsEvent);
    }

    @Override // com.meituan.metrics.interceptor.EventInterceptor
    public final void onReportEvent(MetricsEvent metricsEvent) {
        XLog.d("Metrics", "Metrics.ReportEvent", metricsEvent);
    }
}
