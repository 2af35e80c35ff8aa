package com.meituan.msc.modules.page.render.webview;

import android.content.Context;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.webview.impl.AndroidWebViewImpl;
import com.meituan.msc.modules.page.render.webview.impl.MTWebViewImpl2;

/**
 * Keeps what web views of a runtime share. Loading the system's default user agent is slow the
 * first time, so it is done once ahead (WebViewCacheManager$2) and remembered here.
 */
public class WebViewCacheManager {

    /** Kernel of a web view: the Meituan web kernel, the system one, or the Meituan one running on the system kernel. */
    public enum WebViewType {
        MT_WEB_VIEW,
        CHROME,
        MT_WEB_VIEW_SYSTEM
    }

    private static volatile WebViewCacheManager instance;

    public static WebViewCacheManager getInstance() {
        if (instance == null) {
            synchronized (WebViewCacheManager.class) {
                if (instance == null) {
                    instance = new WebViewCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whether web views of the scene use the Meituan web kernel: only when that kernel is loaded,
     * that is when its class loader is not the app's own.
     */
    public boolean useMTWebView(String scene) {
        ClassLoader kernelLoader = com.meituan.mtwebkit.MTWebView.getWebViewClassLoader();
        return kernelLoader != null && kernelLoader != WebViewCacheManager.class.getClassLoader();
    }

    private static volatile boolean defaultUserAgentLoaded;

    public static boolean isDefaultUserAgentLoaded() {
        return defaultUserAgentLoaded;
    }

    public static void setDefaultUserAgentLoaded(boolean loaded) {
        defaultUserAgentLoaded = loaded;
    }

    /**
     * Whether a runtime keeps its web view for reuse by the next page.
     */
    public static volatile boolean cacheEnabled = true;

    private IWebView cachedWebView;

    /**
     * A web view for a page of runtime: the kept one when there is one (it is handed out once),
     * else a new one on the kernel the scene uses.
     */
    public synchronized IWebView acquireWebView(Context context, EngineContext runtime, String scene) {
        IWebView webView = cachedWebView;
        cachedWebView = null;
        if (webView == null) {
            webView = createWebView(context, scene);
        }
        return webView;
    }

    public IWebView getWebView(Context context, EngineContext runtime, String scene) {
        return acquireWebView(context, runtime, scene);
    }

    /**
     * Keeps webView for the next page when caching is on; otherwise it is destroyed.
     */
    public synchronized void recycleWebView(IWebView webView) {
        if (cacheEnabled && cachedWebView == null) {
            cachedWebView = webView;
        } else if (webView != null) {
            webView.destroy();
        }
    }

    private IWebView createWebView(Context context, String scene) {
        return useMTWebView(scene) ? new MTWebViewImpl2(context, scene) : new AndroidWebViewImpl(context);
    }
}
