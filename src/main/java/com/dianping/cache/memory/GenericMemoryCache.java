/*
 * Defines a string-keyed in-memory cache contract with removal and full clearing.
 */
package com.dianping.cache.memory;

public interface GenericMemoryCache<T> {
    void put(String key, T value);

    T get(String key);

    T remove(String key);

    //清空内存
    void clearAll();
}
