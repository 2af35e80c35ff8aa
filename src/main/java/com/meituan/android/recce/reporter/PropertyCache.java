/*
 * Keeps string properties in a ConcurrentHashMap, so concurrent puts and removes need no outside
 * lock; getCache returns the live map itself, not a copy.
 */
package com.meituan.android.recce.reporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PropertyCache {
    public final Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects nulls, so a null key or value in entries throws
     * NullPointerException.
     */
    private void putAllEntries(final Map<String, String> entries) {
        cache.putAll(entries);
    }

    private void removeKeys(final List<String> removeKeys) {
        for (final String key : removeKeys) {
            cache.remove(key);
        }
    }

    private void clear() {
        cache.clear();
    }

    private Map<String, String> getCache() {
        return cache;
    }
}
