// Stand-in for the MSC engine's runtime preloader (the MSC runtime that would load packages ahead is not part of this build).
package com.meituan.msc.modules.preload;

import com.meituan.msc.common.framework.Callback;
import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.apploader.events.AppLoadException;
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

    /**
     * Reloads the preloaded base runtime in place; returns false when there is none to reload (the
     * caller then preloads a new one).
     */
    public boolean reloadBase() {
        return false;
    }

    /**
     * Preloads a runtime on the base package of mscVersion (empty: the latest) for source, after
     * delayMs; no MSC runtime is in this build, so the future fails.
     */
    public CompletableFuture<EngineContext> preloadBasePackage(String source, String mscVersion, long delayMs) {
        CompletableFuture<EngineContext> future = new CompletableFuture<>();
        future.completeExceptionally(new AppLoadException(new IllegalStateException(
                "MSC runtime not available, base package preload from " + source + ", mscVersion: " + mscVersion)));
        return future;
    }

    /** Same as preloadApp. */
    public static void preload(String appId, String targetPath, boolean preloadWebView, String checkUpdateUrl,
                               String mscVersion, Callback<PreloadResultData> callback) {
        preloadApp(appId, targetPath, preloadWebView, checkUpdateUrl, mscVersion, callback);
    }

    /** Preloads the app's business package (its first page, no web view). */
    public void preload(String appId, Callback<PreloadResultData> callback) {
        preloadApp(appId, null, false, null, null, callback);
    }

    /** Drops the runtimes preloaded for the app. */
    public void cleanPreloadApp(String appId, PreloadCallback<Void> callback) {
        for (EngineContext runtime : ActiveRuntimeHolder.getBizPreloadRuntimes()) {
            if (appId != null && appId.equals(runtime.getAppId())) {
                ActiveRuntimeHolder.destroyRuntime(runtime);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
