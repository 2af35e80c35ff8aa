/*
 * Declares the operations of an offline loader plugin: checking the bundle cache, checking cache
 * for a bundle and version, prefetching, and resolving a resource path through a
 * ResourceReadyCallback. Every operation returns a boolean.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public interface RecceOfflineRustLoaderPlugin {
    boolean hook_checkBundleCache(Context context);

    boolean checkBundleCache(Context context, String bundleName, String version);

    boolean prefetch(Context context);

    boolean getRecceResourcePath(Context context, String bundleName, String entryPath, ResourceReadyCallback callback);

}
