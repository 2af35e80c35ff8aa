package com.meituan.msc.modules.page.render.webview;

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
}
