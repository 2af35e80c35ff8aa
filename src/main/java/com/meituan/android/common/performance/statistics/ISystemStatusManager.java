package com.meituan.android.common.performance.statistics;

/**
 * Life cycle of a system-status collector (crash, cpu, memory, anr ...).
 */
public interface ISystemStatusManager {

    void init();

    void start();

    void release();

    /** Stops the collectors whose switch is off in the current configuration. */
    void stopWithConfig();
}
