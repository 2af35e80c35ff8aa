/*
 * Wraps Android's LruCache behind the generic cache interface, treating null keys and values as
 * no-ops.
 */
package com.dianping.cache.memory;

import android.util.LruCache;

public class GenericMemoryCacheImpl implements GenericMemoryCache<Object> {

    public LruCache<String, Object> innerCache;

    public GenericMemoryCacheImpl(int size) {
        innerCache = new LruCache<>(size);
    }

    @Override
    public void put(String key, Object obj) {
        // LruCache throws on null keys or values, so such puts are silently skipped instead.
        if (key == null || obj == null) {
            //do nothing
        } else {
            innerCache.put(key, obj);
        }
    }

    @Override
    public Object get(String key) {
        return key == null ? null : innerCache.get(key);
    }

    @Override
    public Object remove(String key) {
        return key == null ? null : innerCache.remove(key);
    }

    @Override
    public void clearAll() {
        // Drops every entry but keeps the capacity set at construction.
        innerCache.evictAll();
    }
}
