/*
 * A ValueCallback that carries a WebViewCatalystInstance, a BridgeCall and an outer callback. It
 * forwards each received string, together with those three, to the static
 * WebViewCatalystInstance.onEvaluateResult.
 */
package com.meituan.msc.modules.service;

import android.webkit.ValueCallback;

import com.meituan.msc.modules.page.render.webview.BridgeCall;

public final class EvaluateValueCallback implements ValueCallback<String> {

    public final WebViewCatalystInstance service;
    public final BridgeCall webView;
    public final ValueCallback<String> callback;

    private EvaluateValueCallback(WebViewCatalystInstance service, BridgeCall webView, ValueCallback<String> callback) {
        this.service = service;
        this.webView = webView;
        this.callback = callback;
    }

    public static ValueCallback<String> create(WebViewCatalystInstance service, BridgeCall webView, ValueCallback<String> callback) {
        return new EvaluateValueCallback(service, webView, callback);
    }

    @Override
    public void onReceiveValue(java.lang.String value) {
        // The value is passed through untouched; any handling of it, including what reaches the
        // outer callback, happens in onEvaluateResult.
        WebViewCatalystInstance.onEvaluateResult(service, webView, callback, value);
    }
}
