// Stand-in for the MSC engine's PreloadManager (outside SDK absent from the tree; not the original).
package com.meituan.msc.modules.preload;

import android.content.Context;

import com.meituan.msc.common.framework.Callback;

/**
 * Entry for preloading an MSC mini-app page. The MSC runtime that would load the package is not
 * part of this build, so every preload request ends in onFail.
 */
public final class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();

    public volatile boolean prepared;

    private PreloadManager() {
    }

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Marks the manager ready to take preload requests.
     */
    public void prepare() {
        prepared = true;
    }

    public void preload(Context context, String appId, String targetPath, boolean preloadWebView, Callback<PreloadResultData> callback) {
        if (callback != null) {
            callback.onFail("MSC runtime not available, appId: " + appId + ", targetPath: " + targetPath, null);
        }
    }
}
