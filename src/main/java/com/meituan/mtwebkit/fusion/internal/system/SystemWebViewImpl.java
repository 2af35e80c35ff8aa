/*
 * Adapts the platform android.webkit.WebView to the FusionWebView interface, passing most calls
 * straight to the one WebView built in the constructor. Callback, client, chrome client, download
 * listener and settings objects are converted through WebViewWrappers before they reach the
 * WebView. A PageLoadReporter is started before the WebView is built, so its create-time report
 * covers construction, and loadUrl, loadUrlWithHeaders and postUrl notify it before loading.
 * Cookie removal shares a marker in FusionSettings with the constructor, so a removal done through
 * this engine is not repeated when the next instance is created.
 */
package com.meituan.mtwebkit.fusion.internal.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.ActionMode;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.meituan.mtwebkit.MTDownloadListener;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.WebViewLayoutHelper;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.mtwebkit.fusion.internal.FusionSettings;
import com.meituan.mtwebkit.fusion.internal.report.PageLoadReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SystemWebViewImpl implements FusionWebView {

    @Keep
    public SystemWebViewImpl(@NonNull Context context) {
        // The reporter is created and marked before the WebView is built, so the create-time
        // report includes the cost of WebView construction.
        mReporter = new PageLoadReporter();
        mReporter.markStart();
        // An anonymous subclass lets scroll, size and over-scroll changes and action mode starts
        // be intercepted. The default style attribute is looked up from the framework's own
        // resources.
        mWebview = new WebView(context, null,
                Resources.getSystem().getIdentifier("webViewStyle", "attr", "android")) {
            //管理scroll
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                dispatchScrollChanged(l, t, oldl, oldt);
            }

            @Override
            public void onSizeChanged(int w, int h, int ow, int oh) {
                super.onSizeChanged(w, h, ow, oh);
                dispatchSizeChanged(w, h, ow, oh);
            }

            //管理overScroll
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
                dispatchOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }

            @Override
            public ActionMode startActionMode(ActionMode.Callback callback) {
                // A callback set through setActionModeCallback replaces the one the system passes
                // in. When none is set, the system's callback is used.
                return super.startActionMode(actionModeCallback != null ? actionModeCallback : callback);

            }

            @Override
            public ActionMode startActionMode(ActionMode.Callback callback, int type) {
                // The typed overload makes the same substitution, so floating action modes also
                // use the custom callback.
                return super.startActionMode(actionModeCallback != null ? actionModeCallback : callback, type);

            }
        };

        // type has to be set before onWebViewCreated so that the create-time report carries the
        // engine tag.
        mReporter.type = ENGINE_NAME;
        mReporter.onWebViewCreated();

        // When removal on create is enabled, cookies are cleared unless the last recorded removal
        // came from this engine. The marker is then reset to "null", so only the first creation
        // after removeAllCookies skips the clearing, and later creations clear again.
        if (FusionSettings.isRemoveCookieOnCreate()) {
            if (!FusionSettings.getLastCookieRemoveType().equals(ENGINE_NAME)) {
                CookieManager.getInstance().removeAllCookie();
            }
            FusionSettings.setLastCookieRemoveType("null");
        }
    }

    private WebView getWebView() {
        return mWebview;
    }

    @Override
    public final void setAcceptThirdPartyCookies(boolean enabled) {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptThirdPartyCookies(mWebview, enabled);
    }

    @Override
    public final void evaluateJavascript(String script, MTValueCallback callback) {
        // A null callback is passed through unwrapped because there is nothing to adapt.
        if (callback == null) {
            mWebview.evaluateJavascript(script, null);
        } else {
            mWebview.evaluateJavascript(script, WebViewWrappers.createValueCallback(callback));
        }
    }

    @Override
    public final void setDownloadListener(MTDownloadListener listener) {
        if (listener == null) {
            mWebview.setDownloadListener(null);
        } else {
            mWebview.setDownloadListener(WebViewWrappers.createDownloadListener(listener));
        }
    }

    @Override
    public final void setActionModeCallback(ActionMode.Callback callback) {
        // Read by the overridden startActionMode methods, so it only affects action modes started
        // after this call.
        actionModeCallback = callback;
    }

    private void dispatchScrollChanged(int l, int t, int oldl, int oldt) {
        if (listeners.size() == 0) {
            return;
        }
        for (WebViewLayoutHelper helper : this.listeners) {
            // no callback is dispatched to the helpers
        }
    }

    private void dispatchSizeChanged(int w, int h, int ow, int oh) {
        if (listeners.size() == 0) {
            return;
        }
        for (WebViewLayoutHelper helper : this.listeners) {
            // no callback is dispatched to the helpers
        }
    }

    private void dispatchOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (listeners.size() == 0) {
            return;
        }
        for (WebViewLayoutHelper helper : this.listeners) {
            // no callback is dispatched to the helpers
        }
    }

    @Override
    public final void setLayoutHelper(WebViewLayoutHelper helper) {
        // Null helpers and helpers already registered are ignored, so each helper appears in the
        // list at most once.
        if (helper == null || listeners.contains(helper)) {
            return;
        }
        listeners.add(helper);
    }

    @Override
    public void destroy() {
        mWebview.destroy();
    }

    @Override
    public void stopLoading() {
        mWebview.stopLoading();
    }

    @Override
    public void setBackgroundColor(int color) {
        mWebview.setBackgroundColor(color);
    }

    @Override
    public boolean canGoBack() {
        return mWebview.canGoBack();
    }

    @Override
    public void enableSlowWholeDocumentDraw() {
        // A static platform switch that affects every WebView in the process, not only this
        // instance. It has to be called before any WebView is created.
        WebView.enableSlowWholeDocumentDraw();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String string) {
        mWebview.addJavascriptInterface(object, string);
    }

    @Override
    public void removeJavascriptInterface(String interfaceName) {
        mWebview.removeJavascriptInterface(interfaceName);
    }

    @Override
    public void setWebContentsDebuggingEnabled(boolean enabled) {
        // A static, process-wide setting shared by all WebViews.
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    @Override
    public void loadUrl(String url) {
        // Records the start time before loading so the page-load duration covers the whole
        // request. The first such call also sends the native-create report.
        mReporter.onLoadUrl(url);
        mWebview.loadUrl(url);
    }

    @Override
    public void loadUrlWithHeaders(String url, Map headers) {
        mReporter.onLoadUrl(url);
        mWebview.loadUrl(url, headers);
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Data loads are not passed to the reporter, so no start time for a URL and no
        // native-create report are recorded for them.
        mWebview.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mWebview.loadData(data, mimeType, encoding);
    }

    @Override
    public void goBack() {
        mWebview.goBack();
    }

    @Override
    public void clearFormData() {
        mWebview.clearFormData();
    }

    @Override
    public void removeAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Records that this engine cleared the cookies, so the next constructor skips its own
        // removal once.
        FusionSettings.setLastCookieRemoveType(ENGINE_NAME);
    }

    @Override
    public void clearHistory() {
        mWebview.clearHistory();
    }

    @Override
    public void reload() {
        mWebview.reload();
    }

    @Override
    public String getEngineType() {
        return ENGINE_NAME;
    }

    @Override
    public String getUrl() {
        return mWebview.getUrl();
    }

    @Override
    public String getTitle() {
        return mWebview.getTitle();
    }

    @Override
    public void clearMatches() {
        mWebview.clearMatches();
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        mWebview.clearCache(includeDiskFiles);
    }

    @Override
    public int getProgress() {
        return mWebview.getProgress();
    }

    @Override
    public void setCookie(String url, String cookie) {
        CookieManager.getInstance().setCookie(url, cookie);
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void onPause() {
        mWebview.onPause();
    }

    @Override
    public void onResume() {
        mWebview.onResume();
    }

    @Override
    public void setWebViewClient(WebViewClientHandler webViewClientHandler) {
        // A null handler removes the platform client instead of being wrapped. The wrapper is
        // given this instance together with the handler.
        mWebview.setWebViewClient(webViewClientHandler == null ? null : WebViewWrappers.createWebViewClient(this, webViewClientHandler));
    }

    @Override
    public void setWebChromeClient(WebChromeClientHandler webChromeClientHandler) {
        mWebview.setWebChromeClient(webChromeClientHandler == null ? null : WebViewWrappers.createWebChromeClient(this, webChromeClientHandler));
    }

    @Override
    public WebViewSettings getSettings() {
        // Returns a wrapper built by WebViewWrappers around the WebView's own settings object.
        return WebViewWrappers.createWebSettings(mWebview.getSettings());
    }

    private PageLoadReporter getReporter() {
        return mReporter;
    }

    @Override
    public View getView() {
        return mWebview;
    }


    /**
     * Used as the reporter's type tag, as the getEngineType result, and as the value compared
     * against the cookie-removal marker in FusionSettings.
     */
    public static final String ENGINE_NAME = "SystemWebview";
    /**
     * Copy-on-write, so iterating over the helpers is not disturbed by a registration made during
     * the iteration.
     */
    public final List<WebViewLayoutHelper> listeners = new CopyOnWriteArrayList<>();
    public PageLoadReporter mReporter;
    public final WebView mWebview;
    public ActionMode.Callback actionModeCallback;


    @Override
    public void postUrl(String url, String postData) {
        mReporter.onLoadUrl(url);
        // getBytes encodes the post body with the platform default charset. A null body is passed
        // on as null.
        mWebview.postUrl(url, postData == null ? null : postData.getBytes());
    }

    @Override
    public String getOriginalUrl() {
        return mWebview.getOriginalUrl();
    }

    @Override
    public void setScrollBarStyle(int scrollBarStyle) {
        mWebview.setScrollBarStyle(scrollBarStyle);
    }

    @Override
    public void setCacheEnabled(boolean cacheEnabled) {
        // Writes directly to the live settings of this WebView.
        mWebview.getSettings().setAppCacheEnabled(cacheEnabled);
    }

    @Override
    public String getCookie2(String url) {
        // Behaves the same as getCookie and reads from the process-wide CookieManager.
        return getCookie(url);
    }

    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        mWebview.getSettings().setJavaScriptEnabled(enabled);
    }

    /** The platform WebView takes no visibility hint; it follows onPause/onResume only. */
    @Override
    public void setVisibleToUser(boolean visibleToUser) {
    }

    @Override
    public void resumeTimers() {
        // Timers are global to the platform WebView, so this resumes them for every WebView in the
        // process.
        mWebview.resumeTimers();
    }

    @Override
    public void pauseTimers() {
        // Pauses layout, parsing and JavaScript timers for all WebViews in the process, not only
        // this one.
        mWebview.pauseTimers();
    }

    @Override
    public void clearCache() {
        // Always clears the disk files as well, the same as clearCache(true).
        mWebview.clearCache(true);
    }

    @Override
    public void goForward() {
        mWebview.goForward();
    }
}
