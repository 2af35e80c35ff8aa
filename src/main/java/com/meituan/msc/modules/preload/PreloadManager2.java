// Stand-in for the MSC engine's runtime preloader (the MSC runtime that would load packages ahead is not part of this build).
package com.meituan.msc.modules.preload;

import com.meituan.msc.common.framework.Callback;
import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;

/**
 * Preloads apps (their runtime, business package and page web view) ahead of their launch, and
 * drops preloaded runtimes. Without an MSC runtime in this build, preloads end in onFail.
 */
public final class PreloadManager2 {
    public static final PreloadManager2 INSTANCE = new PreloadManager2();
    /** The preloader of the pages' web views. */
    public static final WebViewPreloader webViewPreloader = new WebViewPreloader();
    /** The same preloader, for callers that wait for each step. */
    public static final PreloadManager2 syncMode = INSTANCE;

    private PreloadManager2() {
    }

    /** Preloads the web view an app's pages render in. */
    public static final class WebViewPreloader {
        public void preloadWebView(String appId, Callback<EngineContext> callback) {
            if (callback != null) {
                callback.onFail("MSC runtime not available, appId: " + appId, null);
            }
        }
    }

    /**
     * Preloads the app and its page targetPath (with the page's web view when preloadWebView is
     * set), from checkUpdateUrl and on the given MSC version when they are given.
     */
    public static void preloadApp(String appId, String targetPath, boolean preloadWebView, String checkUpdateUrl,
                                  String mscVersion, Callback<PreloadResultData> callback) {
        PreloadManager.getInstance().preload(null, appId, targetPath, preloadWebView, callback);
    }

    /** Drops the runtimes preloaded for the app. */
    public void cleanPreloadApp(String appId, PreloadCallback<Void> callback) {
        for (EngineContext runtime : ActiveRuntimeHolder.getBizPreloadRuntimes()) {
            if (appId != null && appId.equals(runtime.getAppId())) {
                ActiveRuntimeHolder.removeBizPreloadRuntime(runtime);
                ActiveRuntimeHolder.destroyRuntime(runtime);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
