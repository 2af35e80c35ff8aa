/*
 * Holds cache settings for a player as a mutable object: the constructor fills in defaults,
 * callers may change the public fields, and VodPlayerApi.setConfig accepts one.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class VodBufferConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and not final, so a change here affects only configs constructed afterwards; the
     * default is 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    public static int SMALL_CACHE_BYTES;
    /**
     * Default upper cache size, 30 * 1024 * 1024 = 31,457,280 bytes, copied into cacheMaxBytes
     * when a config is constructed.
     */
    public static int LARGE_CACHE_BYTES;
    /**
     * The constructor leaves this null, so readers must handle a config that has no extra options.
     */
    public HashMap<String, Object> extraOptions;
    public boolean enableCache;
    public int maxCacheRatio;
    public int cacheMinBytes;
    public int cacheMaxBytes;

    static {
        Paladin.record(1740016916356171443L);
        SMALL_CACHE_BYTES = 5 * 1024 * 1024;
        LARGE_CACHE_BYTES = 30 * 1024 * 1024;
    }

    public VodBufferConfig() {
        this.enableCache = true;
        this.maxCacheRatio = 100;
        this.cacheMinBytes = SMALL_CACHE_BYTES;
        this.cacheMaxBytes = LARGE_CACHE_BYTES;
    }

    private void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    private boolean isEnableCache() {
        return enableCache;
    }

    private void setMaxCacheRatio(int maxCacheRatio) {
        this.maxCacheRatio = maxCacheRatio;
    }

    private int getMaxCacheRatio() {
        return maxCacheRatio;
    }

    private void setCacheMinBytes(int cacheMinBytes) {
        this.cacheMinBytes = cacheMinBytes;
    }

    private int getCacheMinBytes() {
        return cacheMinBytes;
    }

    private void setCacheMaxBytes(int cacheMaxBytes) {
        this.cacheMaxBytes = cacheMaxBytes;
    }

    private int getCacheMaxBytes() {
        return cacheMaxBytes;
    }

    private HashMap<String, Object> getExtraOptions() {
        return extraOptions;
    }

    private void setExtraOptions(HashMap<String, Object> extraOptions) {
        this.extraOptions = extraOptions;
    }
}
