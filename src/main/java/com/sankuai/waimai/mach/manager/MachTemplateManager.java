/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.manager;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;

/** The callback types of template (bundle) loading. */
public final class MachTemplateManager {

    private MachTemplateManager() {
    }

    /** Told the outcome of one bundle load. */
    public interface ManagerCallback {
        void onSuccess(@NonNull CacheItem cacheItem);

        void onFailure(@NonNull CacheException exception);
    }

    /** Told the outcome of one sub-bundle load. */
    public interface ResultListener {
        void onLoaded(CacheData cacheData);

        void onFailed(CacheException exception);
    }
}
