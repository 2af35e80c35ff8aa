package com.meituan.android.preload.config;

/**
 * Settings of the WebView preload shared by its parts. bizName names the business whose pages are
 * preloaded; the Enlight metrics carry it in their names and tags. The delays pace the builds.
 */
public final class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public volatile String bizName = "";

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public String getBizName() {
        return bizName;
    }

    public static Delays getGlobalConfig() {
        return INSTANCE.delays;
    }

    private final Delays delays = new Delays();

    /**
     * Delays of the preload, in milliseconds: webViewDelay before a pooled web view is built
     * again after one is taken, taskDelay before each queued template web view is built.
     */
    public static final class Delays {
        public volatile long webViewDelay = 0L;
        public volatile long taskDelay = 0L;
    }
}
