package com.meituan.banma.monitor;

/**
 * What the host app tells the monitor about itself and its user (MonitorManager.setEnvironment).
 */
public interface MonitorEnvironment {
    String getAppVersion();

    String getUserId();

    long getServerTime();

    String getExtraTag();

    int getAppType();

    String getExtraInfo();
}
