package com.meituan.android.common.performance.statistics;

/**
 * A system-status statistic that can be started and stopped.
 */
public interface ISystemStatusStatistics {

    boolean isRunning();

    boolean start();

    boolean stop();
}
