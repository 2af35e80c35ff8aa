package com.meituan.phoenix.monitor;

/**
 * Told about each request a Phoenix session handled.
 */
public interface PhoenixMonitor {
    void onMonitor(MonitorRecord record);
}
