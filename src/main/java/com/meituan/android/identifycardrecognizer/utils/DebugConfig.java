package com.meituan.android.identifycardrecognizer.utils;

/**
 * Debug overrides set from OCRDebugActivity: the demo page url and the server host; null until
 * set there.
 */
public final class DebugConfig {

    private static String demoUrl;
    private static String serverHost;

    private DebugConfig() {
    }

    public static void setDemoUrl(String url) {
        demoUrl = url;
    }

    public static String getDemoUrl() {
        return demoUrl;
    }

    public static void setServerHost(String host) {
        serverHost = host;
    }

    public static String getServerHost() {
        return serverHost;
    }
}
