package com.meituan.msc.modules.page.render;

/**
 * How a page is rendered: in a WebView, by the React Native style renderer, or by native views.
 */
public enum RendererType {
    WEBVIEW,
    RN,
    NATIVE
}
