package com.meituan.android.privacy.interfaces.monitor;

/**
 * Takes records of private-data use. monitor is the installed one, or null while monitoring is
 * not set up.
 */
public abstract class PrivacyMonitor {

    public static volatile PrivacyMonitor monitor;

    public abstract void report(PrivacyMonitorInfo info);
}
