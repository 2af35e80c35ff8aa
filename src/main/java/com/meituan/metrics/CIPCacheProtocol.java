/*
 * Protocol for a named cache keyed by type, version and source: callers push string maps into it
 * and may register callbacks that receive type lists.
 */
package com.meituan.metrics;

import java.util.List;
import java.util.Map;

public interface CIPCacheProtocol {
    String CACHE_NAME = "metrics_horn_cache_protocol";
    String TYPE_KEY = "type";
    String VERSION_KEY = "version";
    String FROM_KEY = "from";

    interface ResultCallback {
        void onResult(List<String> typeList);
    }

    void updateCache(Map<String, String> map);

    default void addCallback(ResultCallback callback) {

    }
}
