package com.meituan.metrics;

/**
 * Values the host passes to the launch monitor.
 */
public final class Constant {

    private Constant() {
    }

    /**
     * Performance level of the device; stored by its name.
     */
    public enum DeviceLevelEnum {
        HIGH,
        MIDDLE,
        LOW,
        UNKNOWN
    }
}
