package com.dianping.dataservice.cache;

import com.dianping.dataservice.cache.impl.Cache;

/**
 * Access to one cache table: entries by key with their time, value and hash.
 */
public interface ICacheDBOperate {

    long getTime(String key);

    /**
     * Time of the i-th oldest entry.
     */
    long getTime(int i);

    int trimToTime(long time);

    int update(String key, byte[] value, long time, String hash);

    Cache get(String key);

    boolean touch(String key, long time);

    boolean remove(String key);

    void clear();

    int count();

    boolean insert(String key, byte[] value, long time, String hash);
}
