/*
 * Forwards each intent state from MetricsRuntime to BackgroundExceptionMonitor.handleIntentState
 * after logging it; startMonitor registers one instance bound to the monitor.
 */
package com.meituan.metrics;

import com.meituan.android.common.metricx.utils.XLog;

final class IntentStateListener implements MetricsRuntime.IntentStateObserver {
    private final BackgroundExceptionMonitor monitor;

    IntentStateListener(BackgroundExceptionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onIntentState(MetricsRuntime.IntentState state) {
        XLog.df(BackgroundExceptionMonitor.TAG, "IntentState: %s", state);
        monitor.handleIntentState(state);
    }
}
