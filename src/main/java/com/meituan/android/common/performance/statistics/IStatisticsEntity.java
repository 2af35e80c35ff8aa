package com.meituan.android.common.performance.statistics;

/**
 * A statistic that owns a cache registered under getKey(): init() registers it, release() removes it.
 */
public interface IStatisticsEntity {

    void init();

    void release();

    String getKey();
}
