package com.sankuai.wme.knb.preload;

import com.meituan.android.knb.core.runtime.WebViewManager;
import com.meituan.android.preload.config.Net;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * Prewarms a KNB WebView so the first web page after login or a store switch opens faster.
 */
public final class PreloadWebViewHelper {
    private static final String TAG = "PreloadWebViewHelper";

    private static volatile boolean sPreloaded;

    /**
     * True once a preloaded web view has finished loading its main document, so that a page can
     * be shown in it. The prewarm below builds no such view, so nothing sets it here.
     */
    public static volatile boolean webViewDocLoadEnd;

    /** Server environment the preload reads its templates from; set by init. */
    public static volatile Net sNet;

    private PreloadWebViewHelper() {
    }

    /**
     * Startup entry: remembers the environment and starts the prewarm.
     */
    public static void init(Net net) {
        sNet = net;
        preloadWebView(false);
    }

    /**
     * Prewarms once per process; force prewarms again even after a success. A failure is only
     * logged and is retried on the next call.
     */
    public static void preloadWebView(boolean force) {
        if (sPreloaded && !force) {
            return;
        }
        try {
            WebViewManager.getInstance().prewarm(AppEnv.getApplication());
            sPreloaded = true;
        } catch (Exception e) {
            AppLogger.logError(TAG, "preloadWebView failed", e);
        }
    }
}
