package com.meituan.msc.modules.page.render.webview;

import android.view.View;

import com.meituan.msc.modules.engine.JsEvalCallback;

/**
 * A web view kernel a page is rendered in (the system WebView or MTWebView), seen the same way.
 */
public interface IWebView {

    View getWebView();

    void addJavascriptInterface(Object object, String name);

    /**
     * Runs script in the page; the result, or the error, goes to callback (may be null).
     */
    void evaluateJavascript(String script, JsEvalCallback callback);

    void loadUrl(String url);

    void destroy();
}
