package com.meituan.android.privacy.impl.monitor;

/**
 * What the privacy monitor does with records: keep them at all, hand them on for reporting, and
 * write them to the log.
 */
public interface MonitorConfig {

    boolean isMonitorEnabled();

    boolean isReportEnabled();

    boolean isLogEnabled();
}
