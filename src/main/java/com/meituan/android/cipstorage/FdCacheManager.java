/*
 * Keeps an LRU map from storage-operation keys to their channel, config and mode, and when the
 * cleanup policy is enabled and the map outgrows its threshold, trims the oldest entries and
 * clears each one's in-memory storage cache. The map exists only after applyConfig, given an
 * enabled policy, has called initCache. updateEntry records or drops entries, and releaseFd does
 * the trimming. Both share the volatile flags and config. Once any exception sets failed, both
 * return early, because failed is only ever set to true here.
 */
package com.meituan.android.cipstorage;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.Map;
import java.util.Objects;

/**
 * CIPStorage FD管理器，异常catch, 不影响主流程
 * 仅在开关开启且fd数量超过阈值时开始清理fd
 */
public class FdCacheManager {
    public static final String RELEASE_FD_EVENT = "release_fd";
    public static final String HANDLE_FD_EXCEPTION_EVENT = "handle_operator_fd_exception";
    public static final String RELEASE_FD_EXCEPTION_EVENT = "release_fd_exception";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile FdCacheManager instance;
    /**
     * LruCache capacity; with the default per-entry size of 1 it holds up to 1000 keys and evicts
     * the least recently used beyond that.
     */
    public static final int MAX_CACHE_SIZE = 1000;

    public LruCache<String, FdEntry> cache;
    public volatile boolean initialized = false;
    public volatile boolean releasing = false;
    public volatile boolean failed = false;

    public volatile CleanPolicy config = new CleanPolicy();

    public static FdCacheManager getInstance() {
        if (instance == null) {
            synchronized (FdCacheManager.class) {
                if (instance == null) {
                    instance = new FdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * @return 是否做清理的真正工作
     */
    private boolean applyConfig(CleanPolicy config) {
        // A null policy leaves the current config in place and reports no work.
        if (config == null) {
            return false;
        }
        // The policy is stored even when disabled, so a later disabled policy turns off
        // updateEntry and releaseFd even though the cache already exists.
        this.config = config;
        // 没打开开关不做任何事
        if(!config.enabled) {
            return false;
        }
        initCache();
        return true;
    }

    public final void updateEntry(StorageOperation operation, int mode, boolean isRemove) {
        // 未初始化不做操作
        if (!initialized || cache == null) {
            return;
        }
        // 没打开开关不做任何事
        if (!config.enabled || releasing || operation == null || failed) {
            return;
        }
        try {
            String key = null;
            String channel = null;
            StorageConfig storageConfig = null;
            // Only FdOperation supplies key, channel and config; any other operation leaves them
            // null and hits the early return below.
            if (operation instanceof FdOperation) {
                FdOperation fdOperation = (FdOperation) operation;
                key = fdOperation.key;
                channel = fdOperation.channel;
                storageConfig = fdOperation.config;
            }
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(channel) || storageConfig == null) {
                return;
            }
            if (isRemove) {
                cache.remove(key);
            } else {
                // get also marks the key as recently used, so a key seen again is kept out of the
                // next trim; an existing entry is not replaced, so the first recorded mode stays.
                boolean exist = cache.get(key) != null;
                if (!exist) {
                    FdEntry value = new FdEntry(channel, storageConfig, mode);
                    cache.put(key, value);
                }
            }
        } catch (Exception e) {
            failed = true;
            CipReporter.report(HANDLE_FD_EXCEPTION_EVENT, e);
        }
    }

    @WorkerThread
    public final synchronized int releaseFd() {
        // 未初始化不做操作
        if (!initialized) {
            return 0;
        }
        // 没打开开关不做任何事
        if (!config.enabled || releasing || failed) {
            return 0;
        }
        try {
            int total = cache.size();
            // Example: 1200 entries with a threshold of 1000 gives needRemove 200; at or below the
            // threshold nothing is trimmed.
            final int needRemove = total - config.threshold;
            if (needRemove <= 0) {
                return 0;
            }
            int left = needRemove;
            releasing = true;
            // snapshot is a copy ordered from least to most recently used, so the loop removes the
            // oldest entries and can remove from the cache without disturbing its own iteration.
            final Map<String, FdEntry> clone = cache.snapshot();
            for (Map.Entry<String, FdEntry> entry : clone.entrySet()) {
                final String key = entry.getKey();
                final FdEntry value = entry.getValue();
                // Decrementing before the check makes the loop handle exactly needRemove entries:
                // with 200, it breaks right after the 200th.
                left--;
                if (!TextUtils.isEmpty(key)) {
                    cache.remove(key);
                }
                if (value != null) {
                    // Clears the memory cache of the storage center for the entry's channel and
                    // mode, limited to its recorded config.
                    CIPStorageCenter.instance(CipReporter.context, value.channel, value.mode).clearMemoryCache(value.config);
                }
                if (left <= 0) {
                    break;
                }
            }
            clone.clear();
            CipReporter.report(RELEASE_FD_EVENT, needRemove, null);
            releasing = false;
            return needRemove;
        } catch (Exception e) {
            failed = true;
            CipReporter.report(RELEASE_FD_EXCEPTION_EVENT, e);
        }
        return 0;
    }


    private synchronized void initCache() {
        if(initialized) return;
        cache = new LruCache<>(MAX_CACHE_SIZE);
        initialized = true;
    }

    /**
     * Equality and hashCode use only channel and config, so two entries differing just in mode are
     * equal.
     */
    final static class FdEntry {
        public String channel;
        public StorageConfig config;
        public int mode;

        public FdEntry(String channel, StorageConfig config, int mode) {
            this.channel = channel;
            this.config = config;
            this.mode = mode;
        }

        private String getChannel() {
            return channel;
        }

        private StorageConfig getConfig() {
            return config;
        }

        private int getMode() {
            return mode;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FdEntry fdModel = (FdEntry) o;

            return (!Objects.equals(channel, fdModel.channel))
                    || (!Objects.equals(config, fdModel.config)) ? false : true;
        }

        @Override
        public final int hashCode() {
            // 527 is 17 × 31, the usual seed for this 31-multiplier hash.
            int result = 527 + (channel != null ? channel.hashCode() : 0);
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "CIPFdModel{" +
                    "channel='" + channel + '\'' +
                    ", config=" + config +
                    ", mode=" + mode +
                    '}';
        }
    }

}
