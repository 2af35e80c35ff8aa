package com.sankuai.wme.knb.preload;

import com.meituan.android.knb.core.runtime.WebViewManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * Prewarms a KNB WebView so the first web page after login or a store switch opens faster.
 */
public final class PreloadWebViewHelper {
    private static final String TAG = "PreloadWebViewHelper";

    private static volatile boolean sPreloaded;

    private PreloadWebViewHelper() {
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
