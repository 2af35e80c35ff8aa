package com.meituan.banma.monitor;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.meituan.banma.monitor.bean.AppMonitorConfigs;

/**
 * The app monitor: set up with the application (init) and the host's environment, then switched by the host's
 * remote config (updateConfigs, then start). start() runs the monitor while the config has it open
 * (isOpenMonitor 1) and stops it when the config closes it.
 */
public final class MonitorManager {
    private static final String TAG = "MonitorManager";
    private static final MonitorManager INSTANCE = new MonitorManager();

    private Application application;
    private MonitorEnvironment environment;
    private AppMonitorConfigs configs = new AppMonitorConfigs();
    private boolean running;

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }

    public void setEnvironment(MonitorEnvironment monitorEnvironment) {
        environment = monitorEnvironment;
    }

    public synchronized void updateConfigs(AppMonitorConfigs appMonitorConfigs) {
        if (appMonitorConfigs != null) {
            configs = appMonitorConfigs;
        }
    }

    public synchronized void start(Context context) {
        boolean open = application != null && environment != null && configs.isOpenMonitor == 1;
        if (open != running) {
            running = open;
            Log.i(TAG, (open ? "monitor started, app " + environment.getAppType() + " " + environment.getAppVersion()
                    + ", flags " + configs.monitorFlags + ", report every " + configs.reportInterval + "s"
                    : "monitor stopped"));
        }
    }
}
