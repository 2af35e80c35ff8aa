/*
 * Installs MetricsEnvironmentAdapter as the environment MetricX reports with, and holds one
 * MonitorConfig shared across the app.
 */
package com.sankuai.wme.monitor.metricx;

import com.meituan.android.common.metricx.MetricX;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.MonitorConfig;

public final class MetricxBootstrap {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3040134719474028460L);
    }

    public static void initAppEnvironment() {
        //自定义上报环境
        MetricX.getInstance().setAppEnvironment(new MetricsEnvironmentAdapter());
    }

    /**
     * Volatile, so a config stored by one thread is seen by readers on others; it stays null until
     * something assigns it.
     */
    public static volatile MonitorConfig monitorConfig;

}
