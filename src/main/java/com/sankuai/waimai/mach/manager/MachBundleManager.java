package com.sankuai.waimai.mach.manager;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.machpro.bundle.BundleSource;

/**
 * Loads a bundle by name through MachManager and answers on the main thread. The lookup answers
 * at once, so the timeout is never reached.
 */
public class MachBundleManager {
    private static final MachBundleManager INSTANCE = new MachBundleManager();

    public static MachBundleManager getInstance() {
        return INSTANCE;
    }

    public void load(String bundleName, int timeoutMillis, BundleSource source, final LoadCallback callback) {
        MachManager.getInstance().loadCacheItemAsync(bundleName, null, null, null, new MachManager.Callback2() {
            @Override
            public void onLoaded(@NonNull CacheItem cacheItem) {
                if (callback == null) {
                    return;
                }
                if (cacheItem instanceof CacheData) {
                    callback.onSuccess((CacheData) cacheItem);
                } else {
                    callback.onFailure(new CacheException(MachManager.CODE_NOT_FOUND));
                }
            }

            @Override
            public void onLoadFailed(@NonNull CacheException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public interface LoadCallback {
        void onSuccess(@NonNull CacheData cacheData);

        void onFailure(@NonNull CacheException throwable);
    }
}
