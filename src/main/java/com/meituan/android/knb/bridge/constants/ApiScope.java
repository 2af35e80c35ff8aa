package com.meituan.android.knb.bridge.constants;

/**
 * 桥接API的作用域：整个应用、单个窗口（页面）或单个WebView
 */
public enum ApiScope {
    APP,
    WINDOW,
    WEBVIEW
}
