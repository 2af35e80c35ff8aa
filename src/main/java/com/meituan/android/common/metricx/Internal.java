// Stand-in for metricx's Internal accessor (outside code no registry serves; not the original).
package com.meituan.android.common.metricx;

public final class Internal {

    private Internal() {
    }

    /**
     * The environment registered through MetricX.setAppEnvironment; null before that.
     */
    public static MetricX.AppEnvironment getAppEnvironment() {
        return MetricX.getInstance().getAppEnvironment();
    }
}
