package com.sankuai.waimai.alita.bundle.cache;

import android.support.annotation.NonNull;

import com.sankuai.waimai.alita.bundle.model.BundleModel;

/**
 * The local cache of downloaded Alita bundles.
 */
public final class BundleCache {

    public interface Callback {
        void onSuccess(@NonNull BundleModel bundleModel);

        void onFailure(@NonNull CacheException cacheException);
    }
}
