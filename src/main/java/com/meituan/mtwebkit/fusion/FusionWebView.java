/*
 * Declares the web view contract that the rest of the module works against, so callers do not
 * depend on which engine is behind it. WebViewFactory returns it backed by either MTWebViewImpl or
 * SystemWebViewImpl. Callers attach a WebViewClientHandler and a WebChromeClientHandler to receive
 * page and browser events, read per-view options through getSettings, and drive loading,
 * navigation, cookies, caches and pause/resume/destroy through this one type.
 */
package com.meituan.mtwebkit.fusion;

import android.view.ActionMode;
import android.view.View;

import com.meituan.mtwebkit.MTDownloadListener;
import com.meituan.mtwebkit.MTValueCallback;

import java.util.Map;

public interface FusionWebView {
    void setWebViewClient(WebViewClientHandler handler);

    void setWebChromeClient(WebChromeClientHandler handler);

    void setDownloadListener(MTDownloadListener downloadListener);

    void setActionModeCallback(ActionMode.Callback actionModeCallback);

    void setLayoutHelper(WebViewLayoutHelper helper);

    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String name);

    void loadUrl(String url);

    void evaluateJavascript(String script, MTValueCallback resultCallback);

    /**
     * The header map is a raw Map, so nothing here enforces String keys and values; callers must
     * supply what the implementation expects.
     */
    void loadUrlWithHeaders(String url, Map additionalHttpHeaders);

    void postUrl(String url, String postData);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    String getUrl();

    String getOriginalUrl();

    void setScrollBarStyle(int scrollBarStyle);

    void setCacheEnabled(boolean cacheEnabled);

    /**
     * Gives access to the underlying Android View, which the interface's other methods do not
     * expose.
     */
    View getView();

    String getCookie2(String url);

    void setJavaScriptEnabled(boolean enabled);

    void setVisibleToUser(boolean visibleToUser);

    WebViewSettings getSettings();

    String getTitle();

    void goBack();

    void stopLoading();

    int getProgress();

    void onPause();

    void onResume();

    void resumeTimers();

    void pauseTimers();

    void destroy();

    /**
     * Takes no flag; the overload further down lets callers choose whether disk files are
     * included.
     */
    void clearCache();

    void clearHistory();

    void goForward();

    boolean canGoBack();

    void reload();

    void setAcceptThirdPartyCookies(boolean enabled);

    void setBackgroundColor(int color);

    void enableSlowWholeDocumentDraw();

    void setWebContentsDebuggingEnabled(boolean enabled);

    void clearFormData();

    void removeAllCookies();

    /**
     * Returns a String naming the engine, letting callers branch on which implementation the
     * factory picked.
     */
    String getEngineType();

    void clearMatches();

    void clearCache(boolean includeDiskFiles);

    void setCookie(String url, String cookie);

    String getCookie(String url);
}
