package com.meituan.msi.metrics;

/**
 * msi fe统计信息回调监听
 */
public interface MetricsListener {
    /**
     * Called with the collected app metrics each time they are reported.
     */
    void report(MsiMetrics.AppMetrics appMetrics);
}
