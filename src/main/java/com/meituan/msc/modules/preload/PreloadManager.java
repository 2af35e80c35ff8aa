// Stand-in for the MSC engine's PreloadManager (outside SDK absent from the tree; not the original).
package com.meituan.msc.modules.preload;

import android.content.Context;

import com.meituan.msc.common.framework.Callback;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Entry for preloading an MSC mini-app page. The MSC runtime that would load the package is not
 * part of this build, so every preload request ends in onFail.
 */
public final class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Log tag of the preloads. */
    public final String tag = "PreloadManager";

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

    /**
     * Stops the preloads not finished yet; this stand-in runs none, so there is nothing to stop.
     */
    public void stopPreloadTasks() {
    }

    /** Same as preload with a context, for callers that have none. */
    public void preload(String appId, String targetPath, boolean preloadWebView, Callback<PreloadResultData> callback) {
        preload(null, appId, targetPath, preloadWebView, callback);
    }

    /** Preloads the app's business package (and its page targetPath) without its web view. */
    public void preloadBiz(Context context, String appId, String targetPath, Callback<PreloadResultData> callback) {
        preload(context, appId, targetPath, false, callback);
    }

    /** Preloads the app's business package, with the web view of its page when preloadWebView is set. */
    public void preloadBiz(Context context, String appId, String targetPath, boolean preloadWebView, String pagePath,
                           Callback<PreloadResultData> callback) {
        preload(context, appId, targetPath, preloadWebView, callback);
    }
}
