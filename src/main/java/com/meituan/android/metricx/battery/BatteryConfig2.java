/*
 * Holds fixed build constants for this module: its package name, a release build type, and a debug
 * flag that is off.
 */
package com.meituan.android.metricx.battery;

import com.meituan.android.paladin.Paladin;

public final class BatteryConfig2 {
    /**
     * Package Name "com.meituan.android.metricx.battery"
     */
    public static final String packageName = "com.meituan.android.metricx.battery";


    /**
     * Build type "release"
     */
    public static final String buildType = "release";

    /**
     * Debug flag
     */
    public static final boolean debug = false;

    static {
        Paladin.record(-1974605137315073296L);
    }
}
