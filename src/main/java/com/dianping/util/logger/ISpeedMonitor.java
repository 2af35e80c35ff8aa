package com.dianping.util.logger;

/**
 * Measures the steps of one traced operation: start names it, record marks a step, report sends
 * the timings.
 */
public interface ISpeedMonitor {
    void start(String name);

    void record(String stepName);

    void report();
}
