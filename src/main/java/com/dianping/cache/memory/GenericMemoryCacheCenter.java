/*
 * Keeps one shared cache per non-empty bundle name, created lazily on first lookup; null or empty
 * names get null, and clearing walks every cache created so far.
 */
package com.dianping.cache.memory;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GenericMemoryCacheCenter {

    public static Map<String, GenericMemoryCacheImpl> instanceMap = new HashMap<>();

    public static GenericMemoryCache getInstance(String bundleName) {
        if (!TextUtils.isEmpty(bundleName)) {
            GenericMemoryCacheImpl cache = instanceMap.get(bundleName);
            if (cache == null) {
                // Each new cache holds at most 30 entries, because LruCache without a size
                // override counts every entry as one.
                cache = new GenericMemoryCacheImpl(30);
                instanceMap.put(bundleName, cache);
            }
            return cache;
        }
        return null;
    }

    public static void clearAllMemoryCache(){
        for (GenericMemoryCacheImpl cache : instanceMap.values()){
            cache.clearAll();
        }
    }
}
