package com.dianping.gryphon;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.InputStream;
import java.util.List;

/**
 * Key-value store for one bucket; GPCacheWrapper keeps one per bucket.
 */
public abstract class GPCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String generateKey(String url);

    public abstract boolean existsWithKey(String key);

    public abstract boolean setDataForKey(byte[] data, String key);

    public abstract boolean setDataForKey(InputStream dataInputStream, String key);

    public abstract byte[] getDataForKey(String key);

    public abstract boolean removeDataForKey(String key);

    public abstract String getFilePath(String key);

    /**
     * Returns nothing; the data arrives through the callback.
     */
    public abstract void getDataForKeyAsync(String key, GetCacheCallback callback);

    /**
     * The method will enumerate all the keys which stored already, in the cache.
     */
    public abstract List<String> listKeys();

    /**
     * Unlike clearAll, documented as clearing only part of the cache.
     */
    public abstract boolean clear();

    /**
     * The method will clear all the cache
     */
    public abstract boolean clearAll();
}
