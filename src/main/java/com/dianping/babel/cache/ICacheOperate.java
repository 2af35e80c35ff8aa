package com.dianping.babel.cache;

/**
 * Storage of cache entries by key (the request url).
 */
public interface ICacheOperate {

    Cache get(String url);

    /**
     * Stores or replaces the entry; returns the number of entries written.
     */
    int put(Cache cache);

    void remove(String url);

    void clear();
}
