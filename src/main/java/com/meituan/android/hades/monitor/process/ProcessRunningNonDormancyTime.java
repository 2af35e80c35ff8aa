// Stand-in for hades' non-dormancy time recorder: the members ProcessMonitor calls, with no collection of its own (not the original).
package com.meituan.android.hades.monitor.process;

import android.content.Context;

import com.meituan.android.hades.monitor.battery.core.MonitorConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Records nothing: every time and count reads 0, the drains add nothing to the tags and return an
 * empty map.
 */
public final class ProcessRunningNonDormancyTime {
    public final Context context;
    public final String processSuffix;
    public final MonitorConfig config;
    public final long checkIntervalMillis;
    /**
     * Set by ProcessMonitor.log and ProcessMonitor.report.
     */
    public volatile String rouseScenes;
    public volatile String rouseSource;
    /**
     * Set by MonitorProxy when the app moves between foreground and background.
     */
    public volatile boolean isForeground;

    public ProcessRunningNonDormancyTime(Context context, String processSuffix, MonitorConfig config, long checkIntervalMillis) {
        this.context = context;
        this.processSuffix = processSuffix;
        this.config = config;
        this.checkIntervalMillis = checkIntervalMillis;
    }

    public void start() {
    }

    public void cacheDstDayTime(String nonDormancyType) {
    }

    public void removeDstDayType(String nonDormancyType) {
    }

    public long getDstDayTime(String nonDormancyType) {
        return 0L;
    }

    public int getNetworkToggleNumber() {
        return 0;
    }

    public long getNetworkTime() {
        return 0L;
    }

    public int getNetworkDayToggleNumber() {
        return 0;
    }

    public long getNetworkDayTime() {
        return 0L;
    }

    public void drainAllStorageData(Map<String, Object> tags) {
    }

    public void drainAllDayStorageData(Map<String, Object> tags) {
    }

    public Map<String, Object> drainDstDayTimes() {
        return new HashMap<>();
    }

    public void resetAllRecords() {
    }

    public long getProcessNonRunningTime() {
        return 0L;
    }

    public long getNonRunningDayTime() {
        return 0L;
    }

    public long getRunningAllTime() {
        return 0L;
    }
}
