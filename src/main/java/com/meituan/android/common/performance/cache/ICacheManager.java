package com.meituan.android.common.performance.cache;

import com.meituan.android.common.performance.statistics.Entity;

/**
 * Keeps one cache of statistics entities per key and reports their contents. A cache signals
 * through ILimitNotify when it grows past its limit.
 */
public interface ICacheManager extends ILimitNotify {
    ICache<Entity> registerCache(String url);

    void removeCache(String url);

    ICache<Entity> getCache(String url);

    void startCrashReport();

    void release();
}
