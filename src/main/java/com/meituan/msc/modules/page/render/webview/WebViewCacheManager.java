package com.meituan.msc.modules.page.render.webview;

/**
 * Keeps what web views of a runtime share. Loading the system's default user agent is slow the
 * first time, so it is done once ahead (WebViewCacheManager$2) and remembered here.
 */
public class WebViewCacheManager {

    private static volatile boolean defaultUserAgentLoaded;

    public static boolean isDefaultUserAgentLoaded() {
        return defaultUserAgentLoaded;
    }

    public static void setDefaultUserAgentLoaded(boolean loaded) {
        defaultUserAgentLoaded = loaded;
    }
}
