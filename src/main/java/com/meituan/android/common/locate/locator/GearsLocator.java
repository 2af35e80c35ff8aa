package com.meituan.android.common.locate.locator;

import java.util.HashMap;
import java.util.Map;

/**
 * The locator that resolves Wi-Fi/cell scans; it keeps the results of recent scans, guarded by its cache
 * lock, until the cache is cleared. The scan-based location service itself is not in this build.
 */
public class GearsLocator {

    private final Object mCacheLock = new Object();
    private final Map<String, Object> mScanCache = new HashMap<>();

    public void clearAllCache() {
        synchronized (mCacheLock) {
            mScanCache.clear();
        }
    }
}
