package com.sankuai.wme.monitor;

/**
 * Environment values the monitor attaches to its reports. DefaultMonitorConfig reads them from
 * MetricsEnvironment on every call.
 */
public interface MonitorConfig {

    String getAppVersion();

    String getChannel();

    String getDeviceId();

    String getUuid();

    String getAppName();

    String getCityId();

    String getPartialValue(String s, int i, int i1);

    long getTimeOffset();

    String getUserId();

    long getServerTime();
}
