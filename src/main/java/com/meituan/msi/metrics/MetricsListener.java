package com.meituan.msi.metrics;

/**
 * msi fe统计信息回调监听
 */
public interface MetricsListener {
    /**
     * Called with the collected app metrics each time they are reported.
     */
    default void report(MsiMetrics.AppMetrics appMetrics) {
    }

    /**
     * Called with one API call record.
     */
    default void report(MsiMetrics.ApiCallRecord apiCallRecord) {
    }
}
