package com.dianping.util.logger;

/**
 * Creates speed monitors and finds a running one by its tag.
 */
public interface ISpeedMonitorProvider {
    ISpeedMonitor createMonitor();

    ISpeedMonitor obtainMonitor(String monitorTag);
}
