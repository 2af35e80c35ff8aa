package com.meituan.android.mrn.monitor;

/**
 * Startup measurements of MRN. Keeps the delay, in seconds, between a bundle push being issued
 * and the app receiving it.
 */
public final class StartupMonitor {
    private static final StartupMonitor INSTANCE = new StartupMonitor();

    private volatile long pushDelay;

    private StartupMonitor() {
    }

    public static StartupMonitor getInstance() {
        return INSTANCE;
    }

    public void recordPushDelay(long seconds) {
        pushDelay = seconds;
    }
}
