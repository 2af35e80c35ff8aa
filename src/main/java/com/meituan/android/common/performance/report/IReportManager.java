package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.cache.ICache;
import com.meituan.android.common.performance.statistics.Entity;

import java.util.Map;

/**
 * Sends the cached performance data, and stores and sends crash data.
 */
public interface IReportManager {

    void startReport(Map<String, ICache<Entity>> cacheMap);

    void startCrashStorage(Map<String, ICache<Entity>> cacheMap, boolean isANR);

    void startCrashReport();

    void release();
}
