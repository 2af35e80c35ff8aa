/*
 * Decides from a per-key stored timestamp whether a pre-download may run. The package-visible
 * check filters the frequency limit and passes positive day counts to the private check, which
 * reads and may update that key's stored millisecond time in the shared storage.
 */
package com.meituan.android.cipstorage;

import com.meituan.android.cipstorage.utils.CipsMetricsUtils;

/**
 * 预下载策略
 */
public final class PreDownloadStrategy {

    /**
     * Each key maps to the millisecond time last recorded for it; 0 means none recorded yet.
     */
    public final CIPStorageCenter storage =
            CIPStorageCenter.instance(AppContextHolder.context, "preDownloadStrategy", 2);

    /**
     * 单例
     */
    private static PreDownloadStrategy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PreDownloadStrategy() {
    }

    static final class InstanceHolder {
        public static final PreDownloadStrategy INSTANCE = new PreDownloadStrategy();

        public InstanceHolder() {
        }
    }

    /**
     * 检查是否可预下载
     *
     * @param limit 频率限制，为null或小于0时返回false且不执行更新操作，为0时不进行频率限制
     * @param key   标识
     */
    boolean shouldPreDownload(CleanContext.FrequencyLimit limit, String key) {
        // A null or negative limit returns false without reading or writing storage.
        if (limit == null || limit.duration < 0) {
            return false;
        }
        if (limit.duration == 0) {
            return true;
        }
        return shouldPreDownload(limit.duration, key);
    }

    /**
     * 检查是否可预下载：距上次记录的天数不超过限制时返回true，否则记录当前时间并返回false
     *
     * @param limitDays   频率限制
     * @param key         标识
     */
    private boolean shouldPreDownload(int limitDays, String key) {
        final long lastTime = storage.getLong(key, 0);
        final long currentTime = System.currentTimeMillis();
        // With limitDays 3, a stored time 5 days back gives 5 > 3, so the time is reset to now and
        // false is returned; a missing key also records now and returns false.
        if (lastTime == 0 || CipsMetricsUtils.calculateIntervalDays(lastTime, currentTime) > limitDays) {
            storage.setLong(key, currentTime);
            return false;
        }
        // Inside the window nothing is written, so the window stays fixed at the recorded time.
        return true;
    }
}
