/*
 * Holds one process-wide map from a target field name to a source field name, backed by a
 * ConcurrentHashMap so puts and gets need no extra locking. The singleton is created on first use
 * through double-checked locking on a volatile field. Empty or null names are ignored by put and
 * make get return null, and putting an existing target again replaces its earlier source.
 */
package com.android.meituan.multiprocess;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class NameMappingCache {

    private Map<String, String> mCache = new ConcurrentHashMap<>();

    private static volatile NameMappingCache instance;

    private NameMappingCache() {
    }

    static NameMappingCache getInstance() {
        if (instance == null) {
            synchronized (NameMappingCache.class) {
                if (instance == null) {
                    instance = new NameMappingCache();
                }
            }
        }
        return instance;
    }

    final void put(@NonNull String targetField, @NonNull String sourceField) {
        if (TextUtils.isEmpty(targetField) || TextUtils.isEmpty(sourceField)) {
            return;
        }
        mCache.put(targetField, sourceField);
    }

    final String get(@NonNull String targetField) {
        if (TextUtils.isEmpty(targetField)) {
            return null;
        }
        return mCache.get(targetField);
    }

    final List<String> getKeys() {
        Set<String> keySet = mCache.keySet();
        // Returns a copy of the keys, so callers can iterate it while other threads keep changing
        // the map.
        return new ArrayList<>(keySet);
    }

}
