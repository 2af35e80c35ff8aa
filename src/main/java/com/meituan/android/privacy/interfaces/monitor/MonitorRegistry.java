package com.meituan.android.privacy.interfaces.monitor;

/**
 * Hooks the host may install for privacy monitoring; a null hook means nothing is reported.
 */
public final class MonitorRegistry {
    public static volatile LocationReporter locationReporter;

    private MonitorRegistry() {
    }
}
