package com.dianping.monitor;

/**
 * A speed monitor of one named task: started, its steps recorded, then reported.
 */
public interface SailfishMonitorTask {

    void startSpeedMonitor(String taskName);

    void recordStep(String step);

    void report();
}
