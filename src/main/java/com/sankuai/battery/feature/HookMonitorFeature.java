package com.sankuai.battery.feature;

import com.meituan.android.common.metricx.utils.XLog;

import java.util.HashMap;

/**
 * Hardware use monitor (services, media players, alarms ... seen through BatteryAop). It runs
 * between turnOnHook and stop, and each scheduled run gets the current page params.
 */
public final class HookMonitorFeature implements MonitorTask {
    public static final String TAG = "HookMonitorFeature";

    private volatile boolean hooked;

    @Override
    public boolean isEnabled() {
        return hooked;
    }

    @Override
    public boolean needsPageParams() {
        return true;
    }

    @Override
    public void onData(HashMap<String, Object> data) {
        XLog.d(TAG, "hardware check, page: " + data);
    }

    @Override
    public void onSample(int count) {
    }

    @Override
    public void onTurnOff() {
        hooked = false;
    }

    @Override
    public void turnOnHook() {
        hooked = true;
    }

    public void stop() {
        onTurnOff();
    }
}
