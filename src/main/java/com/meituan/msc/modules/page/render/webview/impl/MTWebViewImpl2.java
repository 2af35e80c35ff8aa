package com.meituan.msc.modules.page.render.webview.impl;

import android.content.Context;
import android.view.View;

import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.webview.IWebView;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebView;

/**
 * A page's web view on the MTWebView kernel; pageKey names the page it shows (for debug views).
 */
public class MTWebViewImpl2 implements IWebView {
    public final Context context;
    public String pageKey;
    private final MTWebView webView;

    public MTWebViewImpl2(Context context, String pageKey) {
        this.context = context;
        this.pageKey = pageKey;
        this.webView = new MTWebView(context);
    }

    @Override
    public View getWebView() {
        return webView;
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void evaluateJavascript(String script, final JsEvalCallback callback) {
        try {
            webView.evaluateJavascript(script, callback == null ? null : new MTValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    callback.onReceiveValue(value);
                }
            });
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}
