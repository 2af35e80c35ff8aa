package com.meituan.banma.monitor.bean;

/**
 * The monitor's switches as the host's remote config gives them (MonitorManager.updateConfigs). Flags are 1 (on)
 * or 0 (off); intervals are in seconds. Until a config arrives the monitor stays closed.
 */
public class AppMonitorConfigs extends BaseBean {
    public int monitorFlags;
    public int reportInterval = 60;
    public int autoReport = 1;
    public int isOpenMonitor;
    public int unifyReportTime;
}
