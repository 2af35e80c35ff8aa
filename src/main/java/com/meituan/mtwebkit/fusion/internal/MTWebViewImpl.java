/*
 * Wraps one MTWebView, built with the fusion type, behind the FusionWebView interface, and passes
 * most calls straight to that view or to the MTCookieManager singleton. The constructor subclasses
 * MTWebView anonymously to hook the scroll, size and over-scroll callbacks, and to put a
 * caller-set action-mode callback in place of the system one. A PageLoadReporter is started before
 * the view is built, given its type and told of creation once the view exists, and then told of
 * each URL load. Cookies are cleared on destroy and on request, and the engine type is saved in
 * FusionSettings so the next instance of that type can skip its clear at creation when that clear
 * is turned on.
 */
package com.meituan.mtwebkit.fusion.internal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.ActionMode;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTCookieManager;
import com.meituan.mtwebkit.MTDownloadListener;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.WebViewLayoutHelper;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.mtwebkit.fusion.internal.report.PageLoadReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MTWebViewImpl implements FusionWebView {

    /**
     * Passed as the last MTWebView constructor argument; everywhere else the type comes from
     * webViewType, read back from the built view, not from this constant.
     */
    public static final String fusionType = "fusion";
    public final MTWebView webView;
    /**
     * Engine type reported by the created view; it feeds the reporter, the cookie bookkeeping in
     * FusionSettings and getEngineType.
     */
    public final String webViewType;
    /**
     * Copy-on-write, so the notify and dispatch loops iterate over a snapshot and do not fail if
     * setLayoutHelper adds a helper at the same time.
     */
    public final List<WebViewLayoutHelper> listeners = new CopyOnWriteArrayList<>();
    public PageLoadReporter reporter = new PageLoadReporter();
    /**
     * Read only when an action mode starts, so it can be set or cleared at any time; while it is
     * non-null it replaces the callback the system passes in.
     */
    public ActionMode.Callback actionModeCallback;

    static {
        Paladin.record(6231210195206911661L);
    }

    @Keep
    public MTWebViewImpl(@NonNull Context context) {
        // Marked before the MTWebView is constructed, so the reporter's start comes before view
        // creation, and onWebViewCreated is called only after the type is known.
        reporter.markStart();
        // 系统默认的 webViewStyle 属性
        int defaultWebViewStyle = Resources.getSystem()
                .getIdentifier("webViewStyle", "attr", "android");
        // getIdentifier returns 0 if the platform attribute is not found, and then 0 is passed as
        // the style; each override below calls super first, so the view's own handling finishes
        // before the hook runs.
        webView = new MTWebView(context, null, defaultWebViewStyle, 0, null, false, fusionType) {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                notifyScrollChanged(l, t, oldl, oldt);
            }

            @Override
            public void onSizeChanged(int w, int h, int ow, int oh) {
                super.onSizeChanged(w, h, ow, oh);
                notifySizeChanged(w, h, ow, oh);
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
                notifyOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }

            @Override
            public ActionMode startActionMode(ActionMode.Callback callback) {
                // Falls back to the system-supplied callback when nothing was set through
                // setActionModeCallback.
                return super.startActionMode(MTWebViewImpl.this.actionModeCallback != null
                        ? MTWebViewImpl.this.actionModeCallback : callback);
            }

            @Override
            public ActionMode startActionMode(ActionMode.Callback callback, int type) {
                // Same substitution for the typed variant, keeping the requested action-mode type.
                return super.startActionMode(MTWebViewImpl.this.actionModeCallback != null
                        ? MTWebViewImpl.this.actionModeCallback : callback, type);
            }
        };

        // Taken from the built view and set on the reporter before onWebViewCreated, so the
        // reporter already has its type when that call runs.
        webViewType = webView.getMTWebViewType();
        reporter.type = webViewType;
        reporter.onWebViewCreated();
        // 按配置在新建时清除cookie
        if (FusionSettings.isRemoveCookieOnCreate()) {
            // 如果上次清除cookie的类型，与当前webView一致，不调用API
            if (!FusionSettings.getLastCookieRemoveType().equals(webViewType)) {
                // Example: destroying an instance of type X clears cookies and records X, so a new
                // X instance skips this call, while an instance of another type clears again.
                MTCookieManager.getInstance().removeAllCookie();
            }
            // The record is overwritten with the string "null" whether or not cookies were just
            // cleared, so only the first creation after a destroy or removeAllCookies can skip the
            // clear; later creations compare against "null" and clear.
            FusionSettings.setLastCookieRemoveType("null");
        }
    }

    @Override
    public final String getUrl() {
        return webView.getUrl();
    }

    private MTWebView getWebView() {
        return webView;
    }

    @Override
    public final void setCacheEnabled(boolean enable) {
        webView.getSettings().setAppCacheEnabled(enable);
    }

    @Override
    public final void setDownloadListener(MTDownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    @Override
    public final void setActionModeCallback(ActionMode.Callback callback) {
        this.actionModeCallback = callback;
    }

    private void notifyScrollChanged(int l, int t, int oldl, int oldt) {
        if (listeners.size() == 0) return;
        for (WebViewLayoutHelper listener : listeners) {
        }
    }

    private void notifySizeChanged(int w, int h, int ow, int oh) {
        if (listeners.size() == 0) return;
        for (WebViewLayoutHelper listener : listeners) {
        }
    }

    private void notifyOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (listeners.size() == 0) return;
        for (WebViewLayoutHelper listener : listeners) {
        }
    }

    public static void dispatchScrollChanged(MTWebViewImpl webViewImpl, int l, int t, int oldl, int oldt) {
        if (webViewImpl.listeners.size() == 0) return;
        for (WebViewLayoutHelper listener : webViewImpl.listeners) {
        }
    }

    public static void dispatchSizeChanged(MTWebViewImpl webViewImpl, int w, int h, int ow, int oh) {
        if (webViewImpl.listeners.size() == 0) return;
        for (WebViewLayoutHelper listener : webViewImpl.listeners) {
        }
    }

    public static void dispatchOverScrolled(MTWebViewImpl webViewImpl, int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (webViewImpl.listeners.size() == 0) return;
        for (WebViewLayoutHelper listener : webViewImpl.listeners) {
        }
    }

    @Override
    public final void setLayoutHelper(WebViewLayoutHelper helper) {
        // Null and helpers already present by equals are ignored, so each helper is stored at most
        // once; no method in this class removes one.
        if (helper == null) return;
        if (listeners.contains(helper)) return;
        listeners.add(helper);
    }

    @Override
    public final void reload() {
        webView.reload();
    }

    @Override
    public final void loadUrlWithHeaders(String url, Map additionalHttpHeaders) {
        // Both URL-loading methods report the URL before loading; loadData, loadDataWithBaseUrl
        // and postUrl load content without telling the reporter.
        reporter.onLoadUrl(url);
        webView.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public final void loadUrl(String url) {
        reporter.onLoadUrl(url);
        webView.loadUrl(url);
    }

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    @Override
    public final void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void evaluateJavascript(String url, MTValueCallback callback) {
        webView.evaluateJavascript(url, callback);
    }

    @Override
    public final String getTitle() {
        return webView.getTitle();
    }

    @Override
    public final String getOriginalUrl() {
        return webView.getOriginalUrl();
    }

    @Override
    public final void goBack() {
        webView.goBack();
    }

    @Override
    public final void goForward() {
        webView.goForward();
    }

    @Override
    public final void setWebViewClient(final WebViewClientHandler client) {
        // The handler is wrapped by FusionClientFactory together with this wrapper, and a null
        // handler clears the view's client instead of being wrapped.
        webView.setWebViewClient(client == null ? null :
                FusionClientFactory.createViewClient(MTWebViewImpl.this, client));
    }

    @Override
    public final void setWebChromeClient(final WebChromeClientHandler client) {
        // Same wrapping for the chrome client; a null handler is passed through as null.
        webView.setWebChromeClient(client == null ? null :
                FusionClientFactory.createChromeClient(MTWebViewImpl.this, client));
    }

    @Override
    public final void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public final void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    @Override
    public final boolean canGoBack() {
        return webView.canGoBack();
    }

    private PageLoadReporter getReporter() {
        return reporter;
    }

    @Override
    public final WebViewSettings getSettings() {
        // Calls the factory on each invocation, turning the view's current settings object into a
        // WebViewSettings.
        WebViewSettings mtWebSettings = FusionClientFactory.createSettings(webView.getSettings());
        return mtWebSettings;
    }

    @Override
    public final void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public final void setJavaScriptEnabled(boolean flag) {
        webView.getSettings().setJavaScriptEnabled(flag);
    }

    @Override
    public final void onPause() {
        webView.onPause();
    }

    @Override
    public final void onResume() {
        webView.onResume();
    }

    @Override
    public final void pauseTimers() {
        webView.pauseTimers();
    }

    @Override
    public final void resumeTimers() {
        webView.resumeTimers();
    }

    @Override
    public final int getProgress() {
        return webView.getProgress();
    }

    @Override
    public final void setScrollBarStyle(int style) {
        webView.setScrollBarStyle(style);
    }

    @Override
    public final View getView() {
        return webView;
    }

    @Override
    public final void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public final void clearCache() {
        // The no-argument form also clears disk files, the same as clearCache(true).
        webView.clearCache(true);
    }

    @Override
    public final void setVisibleToUser(boolean isVisibleToUser) {
        webView.setVisibleToUser(isVisibleToUser);
    }

    @Override
    public final void postUrl(String url, String data) {
        // String.getBytes() encodes with the platform default charset, and a null body is passed
        // on as null rather than as an empty array.
        webView.postUrl(url, data == null ? null : data.getBytes());
    }

    @Override
    public final String getCookie2(String url) {
        // Same lookup as getCookie, through the shared cookie manager rather than through this
        // view.
        return MTCookieManager.getInstance().getCookie(url);
    }

    @Override
    public final void destroy() {
        // The view is destroyed before cookies are cleared, and the type recorded afterwards lets
        // the next instance of this engine type skip its clear at creation.
        webView.destroy();
        // 清除cookie，并记录清除cookie时的webView类型
        MTCookieManager.getInstance().removeAllCookie();
        FusionSettings.setLastCookieRemoveType(webViewType);
    }

    @Override
    public final void setAcceptThirdPartyCookies(boolean enabled) {
        // Third-party cookie acceptance is set for this view through the shared manager.
        MTCookieManager.getInstance().setAcceptThirdPartyCookies(webView, enabled);
    }

    @Override
    public final void setBackgroundColor(int color) {
        webView.setBackgroundColor(color);
    }

    @Override
    public final void enableSlowWholeDocumentDraw() {
        // Static call on MTWebView, not tied to this instance.
        MTWebView.enableSlowWholeDocumentDraw();
    }

    @Override
    public final void setWebContentsDebuggingEnabled(boolean enabled) {
        // Also a static call, not tied to this instance.
        MTWebView.setWebContentsDebuggingEnabled(enabled);
    }

    @Override
    public final void clearFormData() {
        webView.clearFormData();
    }

    @Override
    public final void removeAllCookies() {
        MTCookieManager.getInstance().removeAllCookie();
        // Records the type the same way destroy does, so the next creation of the same type skips
        // its clear.
        FusionSettings.setLastCookieRemoveType(webViewType);
    }

    @Override
    public final String getEngineType() {
        // Returns the type read from the view at construction, not the fusionType constant.
        return webViewType;
    }

    @Override
    public final void clearMatches() {
        webView.clearMatches();
    }

    @Override
    public final void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    @Override
    public final void setCookie(String url, String cookie) {
        // Writes through the MTCookieManager singleton rather than through this view.
        MTCookieManager.getInstance().setCookie(url, cookie);
    }

    @Override
    public final String getCookie(String url) {
        return MTCookieManager.getInstance().getCookie(url);
    }
}
