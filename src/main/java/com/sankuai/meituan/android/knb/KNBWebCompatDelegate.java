package com.sankuai.meituan.android.knb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.KNBJsHost;
import com.dianping.titans.ui.ITitleBar;
import com.dianping.titans.ui.TitansUIManager;
import com.dianping.titans.widget.BaseTitleBar;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;
import com.sankuai.meituan.android.knb.listener.OnAppendUAListener;
import com.sankuai.meituan.android.knb.listener.OnFinishHandler;
import com.sankuai.meituan.android.knb.listener.OnProgressChangeListener;
import com.sankuai.meituan.android.knb.listener.OnWebChromeClientListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;
import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;

import org.json.JSONObject;

/**
 * The state of one KNBWebCompat: its web view and client, the page arguments, the listeners the
 * app set, and the BridgeManager that runs the page's JS bridge calls. The page sends a call as
 * a "js://_?method=..&args=..&callbackId=.." url (navigation or prompt); the reply is passed to
 * window.__knb_callback of the page, and the published events to window.__knb_publish.
 */
public class KNBWebCompatDelegate implements KNBJsHost, JsCallback, PublishReceiverManager.PublishReceiver {

    static final String BRIDGE_URL_PREFIX = "js://_";

    Context context;
    Activity activity;
    final Bundle arguments = new Bundle();
    WebView webView;
    KNBWebViewClient webViewClient;
    BridgeManager bridgeManager;

    OnWebClientListener webClientListener;
    OnWebChromeClientListener webChromeClientListener;
    OnProgressChangeListener progressChangeListener;
    OnFinishHandler finishHandler;
    OnAppendUAListener appendUAListener;
    OnAnalyzeParamsListener analyzeParamsListener;
    View.OnClickListener llButtonClickListener;
    boolean titleBarVisible = true;
    TitansUIManager uiManager;
    private BaseTitleBar defaultTitleBar;

    /**
     * @return the title bar: the UI manager's default bar, else one of KNB's own (null before
     *         create)
     */
    @Override
    public ITitleBar getTitleBarHost() {
        return titleBar();
    }

    BaseTitleBar titleBar() {
        if (uiManager != null && uiManager.getDefaultTitleBar() != null) {
            return uiManager.getDefaultTitleBar();
        }
        if (defaultTitleBar == null && context != null) {
            defaultTitleBar = new BaseTitleBar(context);
        }
        return defaultTitleBar;
    }

    void create(Context context) {
        this.context = context;
        if (activity == null) {
            activity = findActivity(context);
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webViewClient = new KNBWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ChromeClient());
        bridgeManager = new BridgeManager(this, this);
        PublishReceiverManager.registerReceiver(context, this);
    }

    void destroy() {
        PublishReceiverManager.unregisterReceiver(this);
        if (bridgeManager != null) {
            bridgeManager.destory();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs the url as a JS bridge call when it is one.
     *
     * @return whether the url was a JS bridge call
     */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(BRIDGE_URL_PREFIX) || bridgeManager == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        bridgeManager.invoke(uri.getQueryParameter("method"), uri.getQueryParameter("args"),
                uri.getQueryParameter("callbackId"));
        return true;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    @Override
    public void jsCallback(JSONObject result) {
        runJs("javascript:window.__knb_callback && window.__knb_callback(" + result + ");");
    }

    @Override
    public void onReceive(JSONObject event) {
        runJs("javascript:window.__knb_publish && window.__knb_publish(" + event + ");");
    }

    private void runJs(final String js) {
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }

    private final class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BaseTitleBar titleBar = titleBar();
            if (titleBar != null) {
                titleBar.setProgress(newProgress);
                titleBar.showProgressBar(newProgress < 100);
            }
            if (progressChangeListener != null) {
                progressChangeListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            BaseTitleBar titleBar = titleBar();
            if (titleBar != null) {
                titleBar.setWebTitle(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return webChromeClientListener != null
                    && webChromeClientListener.onShowFileChooser(filePathCallback, fileChooserParams);
        }

        /**
         * The chooser call of web views before Android 5.0.
         */
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            if (webChromeClientListener == null
                    || !webChromeClientListener.onFileChooser(filePathCallback, acceptType, capture)) {
                filePathCallback.onReceiveValue(null);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (webChromeClientListener != null) {
                return webChromeClientListener.onConsoleMessage(consoleMessage);
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (!TextUtils.isEmpty(message) && handleBridgeUrl(message)) {
                result.confirm();
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
