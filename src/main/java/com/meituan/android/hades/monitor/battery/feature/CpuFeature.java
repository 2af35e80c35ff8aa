package com.meituan.android.hades.monitor.battery.feature;

/**
 * CPU features of the pin process shared with the battery snapshot.
 */
public final class CpuFeature {

    /**
     * CPU usage of the pin process in percent; -1 until a value has been measured.
     */
    public static double pinCpuPercent = -1;

    private CpuFeature() {
    }
}
