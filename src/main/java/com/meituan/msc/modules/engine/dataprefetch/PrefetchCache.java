/*
 * Declares the cache operations for prefetched responses: JSON lookup by URL and fields, clearing,
 * release, and indexed entry insertion, removal, swapping and status lookup.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import java.util.Map;

import org.json.JSONArray;

/**
 * PrefetchCache 接口定义了接口缓存的基本操作
 */
public interface PrefetchCache {
    JSONArray queryJson(String url, String[] fields);

    void clear();

    void release();

    PrefetchEntry getEntry(int index);

    Map<String, PrefetchEntry> getEntries(int status);

    void insertEntry(String user, int appId, long version, boolean enabled);

    void removeEntry(int index);

    void swapEntries(int index1, int index2);
}
