package com.dianping.nvnetwork.cache;

/**
 * Storage of {@link Cache} entries by key.
 */
public interface ICacheOperate {

    /**
     * The entry stored under the key, or null.
     */
    Cache get(String key);

    /**
     * Stores the entry under its key, replacing an older one; returns the number of entries
     * written (0 on failure).
     */
    int put(Cache cache);

    void remove(String key);

    void clear();
}
