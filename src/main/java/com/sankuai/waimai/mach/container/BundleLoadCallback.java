// Stand-in for the Mach engine's bundle load callback (not the original).
package com.sankuai.waimai.mach.container;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.load.LoadException;

/** Result of MachContainer.loadBundle: the loaded template bundle, or why loading failed. */
public interface BundleLoadCallback {
    void onLoadSuccess(@NonNull CacheItem cacheItem);

    void onLoadFailure(@NonNull LoadException e);
}
