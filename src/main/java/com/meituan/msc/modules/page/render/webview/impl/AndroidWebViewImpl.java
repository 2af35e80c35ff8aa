package com.meituan.msc.modules.page.render.webview.impl;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.webview.IWebView;

/**
 * A page's web view on the system WebView.
 */
public class AndroidWebViewImpl implements IWebView {
    public final Context context;
    private final WebView webView;

    public AndroidWebViewImpl(Context context) {
        this.context = context;
        this.webView = new WebView(context);
        this.webView.getSettings().setJavaScriptEnabled(true);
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
            webView.evaluateJavascript(script, callback == null ? null : new ValueCallback<String>() {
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
