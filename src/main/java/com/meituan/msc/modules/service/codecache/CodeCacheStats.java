package com.meituan.msc.modules.service.codecache;

import com.meituan.msc.jse.bridge.LoadJSCodeCacheCallback;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts the JS code cache loads of a launch by result.
 */
public class CodeCacheStats {

    private final Map<LoadJSCodeCacheCallback.LoadStatus, Integer> counts =
            new EnumMap<>(LoadJSCodeCacheCallback.LoadStatus.class);

    public synchronized void recordLoadStatus(LoadJSCodeCacheCallback.LoadStatus loadStatus) {
        if (loadStatus == null) {
            return;
        }
        Integer count = counts.get(loadStatus);
        counts.put(loadStatus, count == null ? 1 : count + 1);
    }

    public synchronized int getCount(LoadJSCodeCacheCallback.LoadStatus loadStatus) {
        Integer count = counts.get(loadStatus);
        return count == null ? 0 : count;
    }
}
