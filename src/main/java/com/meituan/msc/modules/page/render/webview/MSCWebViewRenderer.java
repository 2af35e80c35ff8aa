// Stand-in for the web-view page renderer: it shows the page in a web view (system or MTWebView
// kernel) and runs scripts in it; the render pipeline over the page's packages is not rebuilt.
package com.meituan.msc.modules.page.render.webview;

import android.content.Context;
import android.view.View;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Renders a page in a web view of its runtime.
 */
public class MSCWebViewRenderer extends BaseRenderer {
    public final String tag = "MSCWebViewRenderer@" + Integer.toHexString(hashCode());

    private final EngineContext runtime;
    private final IWebView webViewImpl;
    private final MSCWebView mscWebView;
    /** Set when onPageStart is to be sent to the page as soon as the web view is attached. */
    public volatile boolean sendOnPageStart;
    public volatile boolean webViewAttached;
    private volatile String pagePath;

    public MSCWebViewRenderer(Context context, EngineContext runtime, String scene) {
        this.runtime = runtime;
        WebViewCacheManager cacheManager = runtime != null && runtime.webViewCacheManager != null
                ? runtime.webViewCacheManager : WebViewCacheManager.getInstance();
        this.webViewImpl = cacheManager.acquireWebView(context, runtime, scene);
        this.mscWebView = new MSCWebView(context, webViewImpl);
        this.mscWebView.setId(View.generateViewId());
    }

    @Override
    public RendererType getRendererType() {
        return RendererType.WEBVIEW;
    }

    @Override
    public int getViewId() {
        return mscWebView.getId();
    }

    /** The page shown, once it started. */
    public String getPagePath() {
        return pagePath;
    }

    public EngineContext getRuntime() {
        return runtime;
    }

    public IWebView getWebViewImpl() {
        return webViewImpl;
    }

    public MSCWebView getMSCWebView() {
        return mscWebView;
    }

    public void onWebViewAttached() {
        webViewAttached = true;
    }

    /**
     * Tells the page that pagePath starts; the stand-in only records it, having no page framework
     * loaded in the web view.
     */
    public void dispatchOnPageStart(String pagePath) {
        sendOnPageStart = false;
        this.pagePath = pagePath;
        ReporterLogger.d(tag, "onPageStart", pagePath);
    }

    public void evaluateJavascript(String script, JsEvalCallback callback) {
        webViewImpl.evaluateJavascript(script, callback);
    }
}
