package com.meituan.android.privacy.impl.monitor;

import android.util.Log;

import com.meituan.android.privacy.interfaces.monitor.PrivacyMonitorInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's privacy monitor. setConfig installs it; it then keeps the latest records of
 * private-data use for reporting (as far as the config allows) and writes them to the log when
 * asked to.
 */
public final class PrivacyMonitor extends com.meituan.android.privacy.interfaces.monitor.PrivacyMonitor {

    public static final String TAG = "PrivacyMonitor";

    public static final int MAX_RECORDS = 200;

    public final MonitorConfig config;

    public final ArrayDeque<PrivacyMonitorInfo> records = new ArrayDeque<>();

    private PrivacyMonitor(MonitorConfig config) {
        this.config = config;
    }

    /**
     * Installs a monitor with config as the one records go to.
     */
    public static void setConfig(MonitorConfig config) {
        monitor = config == null ? null : new PrivacyMonitor(config);
    }

    @Override
    public void report(PrivacyMonitorInfo info) {
        if (info == null || !config.isMonitorEnabled()) {
            return;
        }
        if (config.isLogEnabled()) {
            Log.i(TAG, info.toString());
        }
        if (config.isReportEnabled()) {
            synchronized (records) {
                if (records.size() >= MAX_RECORDS) {
                    records.pollFirst();
                }
                records.addLast(info);
            }
        }
    }

    /**
     * The records kept for reporting, oldest first.
     */
    public List<PrivacyMonitorInfo> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
