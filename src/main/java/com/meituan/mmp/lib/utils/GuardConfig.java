package com.meituan.mmp.lib.utils;

/**
 * The guard switch of the MMP debug screen, kept for the life of the process; off at start.
 */
public final class GuardConfig {

    private static volatile boolean enabled;

    private GuardConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
