package com.sankuai.meituan.shell.sdk.monitor;

import android.app.Application;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;

/**
 * Hands the app's monitor config (WmeMonitorConfig) to MonitorManager2 and starts the monitor.
 */
public final class MonitorInitializer {

    private MonitorInitializer() {
    }

    public static void init(Application application) {
        MonitorManager2.config = new WmeMonitorConfig();
        MonitorManager2.getInstance().init(application, AppEnv.isDebug());
    }
}
