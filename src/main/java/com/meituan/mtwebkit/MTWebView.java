package com.meituan.mtwebkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View hosting a page rendered by the Meituan web kernel. Callbacks of the kernel's chrome client
 * name the MTWebView they come from.
 * Stand-in for the kernel's view: no kernel is loaded here, so it renders nothing; it keeps the
 * page state (url, history, clients, script interfaces) and tells its client of each navigation.
 */
public class MTWebView extends FrameLayout {

    private final String type;
    private final Map<String, Object> javascriptInterfaces = new HashMap<>();
    private final List<String> history = new ArrayList<>();
    private int historyIndex = -1;
    private String title;
    private int progress;
    private boolean paused;
    private boolean askingClient;
    private static boolean timersPaused;
    private boolean visibleToUser = true;
    private MTWebSettings settings;
    private MTWebViewClient webViewClient;
    private MTWebChromeClient webChromeClient;
    private MTDownloadListener downloadListener;

    public MTWebView(Context context) {
        this(context, null);
    }

    public MTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.type = null;
    }

    public MTWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
            Map<String, Object> javascriptInterfaces, boolean privateBrowsing, String type) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.type = type;
        if (javascriptInterfaces != null) {
            this.javascriptInterfaces.putAll(javascriptInterfaces);
        }
    }

    /** The type this view was created for ("fusion", ...); null for a plain view. */
    public String getMTWebViewType() {
        return type;
    }

    public MTWebSettings getSettings() {
        if (settings == null) {
            settings = new MTWebSettings(getContext());
        }
        return settings;
    }

    public void setWebViewClient(MTWebViewClient client) {
        this.webViewClient = client;
    }

    public void setWebChromeClient(MTWebChromeClient client) {
        this.webChromeClient = client;
    }

    public void setDownloadListener(MTDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
    }

    public void removeJavascriptInterface(String name) {
        javascriptInterfaces.remove(name);
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (!askingClient && webViewClient != null) {
            askingClient = true;
            try {
                if (webViewClient.shouldOverrideUrlLoading(this, url)) {
                    return;
                }
            } finally {
                askingClient = false;
            }
        }
        navigate(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        navigate("data:" + mimeType + "," + data);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        navigate(baseUrl != null ? baseUrl : "about:blank");
    }

    /** No kernel runs scripts here, so the result is always null. */
    public void evaluateJavascript(String script, MTValueCallback<String> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onReceiveValue(null);
        }
    }

    private void navigate(String url) {
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(url);
        historyIndex = history.size() - 1;
        show(url);
    }

    private void show(String url) {
        title = url;
        progress = 0;
        if (webViewClient != null) {
            webViewClient.onPageStarted(this, url, null);
        }
        progress = 100;
        if (webChromeClient != null) {
            webChromeClient.onProgressChanged(this, progress);
        }
        if (webViewClient != null) {
            webViewClient.onPageFinished(this, url);
        }
    }

    public String getUrl() {
        return historyIndex >= 0 ? history.get(historyIndex) : null;
    }

    /** The url this page was first asked for; no kernel follows redirects here, so the current url. */
    public String getOriginalUrl() {
        return getUrl();
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public boolean canGoBack() {
        return historyIndex > 0;
    }

    public void goBack() {
        if (canGoBack()) {
            historyIndex--;
            show(history.get(historyIndex));
        }
    }

    public boolean canGoForward() {
        return historyIndex >= 0 && historyIndex < history.size() - 1;
    }

    public void goForward() {
        if (canGoForward()) {
            historyIndex++;
            show(history.get(historyIndex));
        }
    }

    /** Posts postData to url; no kernel sends it here, so the page is only navigated to. */
    public void postUrl(String url, byte[] postData) {
        navigate(url);
    }

    public void reload() {
        if (historyIndex >= 0) {
            show(history.get(historyIndex));
        }
    }

    public void stopLoading() {
    }

    public void clearHistory() {
        if (historyIndex >= 0) {
            String current = history.get(historyIndex);
            history.clear();
            history.add(current);
            historyIndex = 0;
        }
    }

    public void clearFormData() {
    }

    public void clearMatches() {
    }

    public void clearCache(boolean includeDiskFiles) {
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /** Pauses the kernel's layout, parsing and script timers of every page in the process. */
    public void pauseTimers() {
        timersPaused = true;
    }

    public void resumeTimers() {
        timersPaused = false;
    }

    /** The host's hint whether this page is shown to the user. */
    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public void destroy() {
        javascriptInterfaces.clear();
        history.clear();
        historyIndex = -1;
        webViewClient = null;
        webChromeClient = null;
        downloadListener = null;
    }

    /** The kernel's switch for drawing the whole page in snapshots; no kernel is loaded here. */
    public static void enableSlowWholeDocumentDraw() {
    }

    /** Class loader that holds the kernel's Chromium classes; the app's own loader when no kernel is loaded. */
    public static ClassLoader getWebViewClassLoader() {
        return MTWebView.class.getClassLoader();
    }

    /** The kernel's switch for remote debugging of its pages; no kernel is loaded here, so there is nothing to switch. */
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
    }

    /** The kernel's data directory suffix for this process; no kernel is loaded here, so there is nothing to set. */
    public static void setDataDirectorySuffix(String suffix) {
    }
}
