package com.meituan.android.hades.monitor.battery.utils;

/**
 * Shared logger holder for the battery monitor; callers fetch the instance and then log through
 * HadesLogger.
 */
public final class BatteryLogUtils {

    public static final BatteryLogUtils INSTANCE = new BatteryLogUtils();

    private BatteryLogUtils() {
    }

    public static BatteryLogUtils getInstance() {
        return INSTANCE;
    }
}
