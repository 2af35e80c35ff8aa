package com.meituan.android.common.performance.statistics.LoadingTime;

/**
 * A timed page load: start marks time zero and end stores what was measured.
 */
public interface ILoadingTimeStatistics {
    void start();

    void end();
}
