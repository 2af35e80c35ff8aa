package com.meituan.android.hades.monitor.battery.warning;

import android.content.Context;

/**
 * A battery warning collector that BatteryMonitor starts and stops.
 */
public interface BatteryWarning {

    void startCollect(Context context);

    void stopCollect(Context context);
}
