package com.meituan.mtwebkit;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The settings of one MTWebView, kept here for the kernel to read when it loads a page. Defaults
 * match the platform WebSettings.
 */
public class MTWebSettings {

    private boolean allowFileAccess = true;
    private boolean allowFileAccessFromFileURLs;
    private boolean allowUniversalAccessFromFileURLs;
    private boolean appCacheEnabled;
    private boolean builtInZoomControls;
    private boolean displayZoomControls = true;
    private int cacheMode = WebSettings.LOAD_DEFAULT;
    private boolean databaseEnabled;
    private boolean domStorageEnabled;
    private boolean geolocationEnabled = true;
    private boolean javaScriptCanOpenWindowsAutomatically;
    private boolean javaScriptEnabled;
    private boolean loadWithOverviewMode;
    private boolean loadsImagesAutomatically = true;
    private boolean mediaPlaybackRequiresUserGesture = true;
    private int mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
    private boolean saveFormData = true;
    private boolean supportZoom = true;
    private boolean supportMultipleWindows;
    private int textZoom = 100;
    private int minimumFontSize = 8;
    private boolean safeBrowsingEnabled = true;
    private String defaultTextEncodingName = "UTF-8";
    private boolean useWideViewPort;
    private String userAgentString;
    private final Context context;

    public MTWebSettings(Context context) {
        this.context = context;
    }

    /**
     * The user agent a view has before any is set. No Meituan kernel is loaded here, so it is the
     * one of the system's web engine.
     */
    public static String getDefaultUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public void setAllowFileAccess(boolean allow) {
        allowFileAccess = allow;
    }

    public void setAllowFileAccessFromFileURLs(boolean flag) {
        allowFileAccessFromFileURLs = flag;
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        allowUniversalAccessFromFileURLs = flag;
    }

    public void setAppCacheEnabled(boolean flag) {
        appCacheEnabled = flag;
    }

    public void setBuiltInZoomControls(boolean enabled) {
        builtInZoomControls = enabled;
    }

    public void setDisplayZoomControls(boolean enabled) {
        displayZoomControls = enabled;
    }

    public void setCacheMode(int mode) {
        cacheMode = mode;
    }

    public void setDatabaseEnabled(boolean flag) {
        databaseEnabled = flag;
    }

    public void setDomStorageEnabled(boolean flag) {
        domStorageEnabled = flag;
    }

    public void setGeolocationEnabled(boolean flag) {
        geolocationEnabled = flag;
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        javaScriptCanOpenWindowsAutomatically = flag;
    }

    public void setJavaScriptEnabled(boolean flag) {
        javaScriptEnabled = flag;
    }

    public void setLoadWithOverviewMode(boolean overview) {
        loadWithOverviewMode = overview;
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        loadsImagesAutomatically = flag;
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        mediaPlaybackRequiresUserGesture = require;
    }

    public void setMixedContentMode(int mode) {
        mixedContentMode = mode;
    }

    public void setSaveFormData(boolean save) {
        saveFormData = save;
    }

    public void setSupportZoom(boolean support) {
        supportZoom = support;
    }

    public void setSupportMultipleWindows(boolean support) {
        supportMultipleWindows = support;
    }

    public void setTextZoom(int textZoom) {
        this.textZoom = textZoom;
    }

    public void setMinimumFontSize(int size) {
        minimumFontSize = size;
    }

    public void setSafeBrowsingEnabled(boolean enabled) {
        safeBrowsingEnabled = enabled;
    }

    public void setDefaultTextEncodingName(String encoding) {
        defaultTextEncodingName = encoding;
    }

    public void setUseWideViewPort(boolean use) {
        useWideViewPort = use;
    }

    /**
     * A null or empty value goes back to the default user agent.
     */
    public void setUserAgentString(String ua) {
        userAgentString = ua;
    }

    public String getUserAgentString() {
        return userAgentString == null || userAgentString.isEmpty() ? getDefaultUserAgent(context) : userAgentString;
    }
}
