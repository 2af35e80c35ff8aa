// Stand-in for the battery SDK's BatteryConfig (com.sankuai.battery.core): written from the app's and the SDK's calls (not the original).
package com.sankuai.battery.core;

import android.content.Context;

import java.util.Map;

/**
 * What the host tells BatteryMonitor: its context, debug flag, in which app states (background,
 * foreground or both) each kind of monitoring runs, and extra fields for reports. Every monitor
 * type defaults to background only.
 */
public abstract class BatteryConfig {

    public enum MonitorType {
        SupportBgType, SupportFgType, SupportBgAndFgType
    }

    public abstract Context getContext();

    public boolean isDebug() {
        return false;
    }

    /** Turns monitoring on locally even when the remote battery switch is off. */
    public boolean isMonitorEnabled() {
        return false;
    }

    /** True when general monitoring runs in both states; otherwise getBgMonitorType decides. */
    public boolean isBgAndFgEnabled() {
        return false;
    }

    public MonitorType getBgMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getCpuMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getTrafficMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getLocationMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getAlarmMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getWakeLockMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getPowerDownMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getFgElectricMonitorType() {
        return MonitorType.SupportBgType;
    }

    public MonitorType getBgLongActivityMonitorType() {
        return MonitorType.SupportBgType;
    }

    /** Extra fields the host adds to the report named by type; null for none. */
    public Map<String, Object> getExtraParams(String type, String detail) {
        return null;
    }

    /** The host's extra fields for a statistics report. */
    public Map<String, Object> getStatsMap(String type, String detail) {
        return getExtraParams(type, detail);
    }

    /** The host's extra fields for an exception report. */
    public Map<String, Object> getExtraInfo(String type, String detail) {
        return getExtraParams(type, detail);
    }
}
