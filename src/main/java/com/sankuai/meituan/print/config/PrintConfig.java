package com.sankuai.meituan.print.config;

import android.content.Context;

/**
 * What the host app hands to PrintSDK.init: its context, app id, request key and the templates
 * it prints with.
 */
public abstract class PrintConfig {

    public abstract Context getContext();

    public abstract boolean isDebug();

    public abstract int appID();

    /**
     * Key appended to the signed request parameters.
     */
    public abstract String hostKey();

    /**
     * Comma-separated template ids requested from the server.
     */
    public abstract String templateIDs();

    /**
     * Asset file read when no downloaded template is available.
     */
    public abstract String defaultTemplate();

    public abstract int queueSize();

    public abstract int timeout();
}
