package com.sankuai.waimai.mach.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.monitor.MonitorManager;

/**
 * Hands out cached Mach bundles by name. This build keeps no bundle store and downloads nothing,
 * so every lookup misses: the sync load gives null, the async one fails with code 17807.
 */
public class MachManager {

    public static final int CODE_NOT_FOUND = 17807;

    private static final MachManager INSTANCE = new MachManager();

    private final MonitorManager monitorManager = new MonitorManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MachManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the manager up again; no bundle store is kept, so there is nothing to set up.
     */
    public static void init() {
    }

    public MonitorManager getMonitorManager() {
        return monitorManager;
    }

    /**
     * Returns the cached bundle of that name, or null (always null: no bundle store).
     */
    public CacheItem loadCacheItem(String name, String id, String group, String biz) {
        return null;
    }

    /**
     * Looks the bundle up like loadCacheItem and answers on the main thread.
     */
    public void loadCacheItemAsync(String name, String id, String group, String biz, final Callback2 callback) {
        final CacheItem item = loadCacheItem(name, id, group, biz);
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (item != null) {
                    callback.onLoaded(item);
                } else {
                    callback.onLoadFailed(new CacheException(CODE_NOT_FOUND));
                }
            }
        });
    }

    public interface Callback2 {
        void onLoaded(@NonNull CacheItem cacheItem);

        void onLoadFailed(@NonNull CacheException e);
    }
}
