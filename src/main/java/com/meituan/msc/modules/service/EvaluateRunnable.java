/*
 * A Runnable that captures a WebViewCatalystInstance, a BridgeCall and a result callback. When
 * run, it hands all three to the static WebViewCatalystInstance.evaluateOnWebView, so that
 * evaluation can be posted to a thread or queue and run later.
 */
package com.meituan.msc.modules.service;

import android.webkit.ValueCallback;

import com.meituan.msc.modules.page.render.webview.BridgeCall;

public final class EvaluateRunnable implements Runnable {

    public final WebViewCatalystInstance service;
    public final BridgeCall webView;
    public final ValueCallback<String> callback;

    private EvaluateRunnable(WebViewCatalystInstance service, BridgeCall webView, ValueCallback<String> callback) {
        this.service = service;
        this.webView = webView;
        this.callback = callback;
    }

    /**
     * The factory returns the plain Runnable type, so callers can post it without depending on
     * this class.
     */
    public static Runnable create(WebViewCatalystInstance service, BridgeCall webView, ValueCallback<String> callback) {
        return new EvaluateRunnable(service, webView, callback);
    }

    @Override
    public void run() {
        WebViewCatalystInstance.evaluateOnWebView(service, webView, callback);
    }
}
