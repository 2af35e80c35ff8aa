// Stand-in for the metrics SDK's runtime holder (outside code no registry serves; not the original): the process-wide MetricsContext, null until the SDK sets it.
package com.meituan.metrics;

public final class MetricsRuntime {

    private static final MetricsRuntime INSTANCE = new MetricsRuntime();

    public volatile MetricsContext metricsContext;

    private MetricsRuntime() {
    }

    public static MetricsRuntime getInstance() {
        return INSTANCE;
    }
}
