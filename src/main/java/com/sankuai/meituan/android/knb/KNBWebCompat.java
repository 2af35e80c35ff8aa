package com.sankuai.meituan.android.knb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dianping.titans.ui.ComplexButton;
import com.dianping.titans.ui.ITitleBar;
import com.dianping.titans.ui.TitansUIManager;
import com.dianping.titans.widget.BaseTitleBar;

import com.sankuai.meituan.android.knb.listener.FilterTouchListener;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;
import com.sankuai.meituan.android.knb.listener.OnAppendUAListener;
import com.sankuai.meituan.android.knb.listener.OnFinishHandler;
import com.sankuai.meituan.android.knb.listener.OnProgressChangeListener;
import com.sankuai.meituan.android.knb.listener.OnWebChromeClientListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

import java.util.Map;

/**
 * A KNB web page for a fragment or activity to host: wraps a WebView, forwards the host's
 * lifecycle to it, loads the "url" argument when the activity is created, tells the listeners
 * the app set of the page loads, and runs the page's JS bridge calls (see KNBWebCompatDelegate).
 */
public class KNBWebCompat {

    /**
     * The page controls of a KNBWebCompat.
     */
    public interface WebHandler {
        void loadUrl(String url);

        /**
         * Runs a "javascript:" url in the page.
         */
        void loadJs(String js);

        void reload();

        boolean canGoBack();

        void goBack();

        void clearHistory();

        String getUrl();

        /**
         * @return the visible page drawn into a bitmap, or null when the page has no size
         */
        Bitmap getCaptureWebView();

        /**
         * Told of each click of the title bar's back button.
         */
        void setBackPerformClickListener(ComplexButton.PerformClickListener listener);
    }

    /**
     * The container settings of a KNBWebCompat.
     */
    public class KNBWebSettings {
        public void invisibleTitleBar() {
            mDelegate.titleBarVisible = false;
            showTitleBar();
        }

        public void visibleTitleBar() {
            mDelegate.titleBarVisible = true;
            showTitleBar();
        }

        private void showTitleBar() {
            BaseTitleBar titleBar = mDelegate.titleBar();
            if (titleBar != null) {
                titleBar.showTitleBar(mDelegate.titleBarVisible);
            }
        }

        /**
         * Sets the title bar and its icons; read when the view is made.
         */
        public void setUIManager(TitansUIManager uiManager) {
            mDelegate.uiManager = uiManager;
        }

        public boolean isTitleBarVisible() {
            return mDelegate.titleBarVisible;
        }
    }

    private final KNBWebCompatDelegate mDelegate = new KNBWebCompatDelegate();

    private final KNBWebSettings mWebSettings = new KNBWebSettings();

    private boolean mUserAgentAppended;

    private final WebHandler mWebHandler = new WebHandler() {
        @Override
        public void loadUrl(String url) {
            KNBWebCompat.this.loadUrl(url);
        }

        @Override
        public void loadJs(String js) {
            if (mDelegate.webView != null && !TextUtils.isEmpty(js)) {
                mDelegate.webView.loadUrl(js);
            }
        }

        @Override
        public void reload() {
            if (mDelegate.webView != null) {
                mDelegate.webView.reload();
            }
        }

        @Override
        public boolean canGoBack() {
            return mDelegate.webView != null && mDelegate.webView.canGoBack();
        }

        @Override
        public void goBack() {
            if (mDelegate.webView != null) {
                mDelegate.webView.goBack();
            }
        }

        @Override
        public void clearHistory() {
            if (mDelegate.webView != null) {
                mDelegate.webView.clearHistory();
            }
        }

        @Override
        public String getUrl() {
            return mDelegate.getUrl();
        }

        @Override
        public Bitmap getCaptureWebView() {
            WebView webView = mDelegate.webView;
            if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
            webView.draw(new Canvas(bitmap));
            return bitmap;
        }

        @Override
        public void setBackPerformClickListener(ComplexButton.PerformClickListener listener) {
            BaseTitleBar titleBar = mDelegate.titleBar();
            if (titleBar != null) {
                titleBar.mButtonLL.setPerformClickListener(listener);
            }
        }
    };

    /**
     * Makes the web view; the arguments ("url" is the page to load) are kept for onActivityCreated.
     */
    public void onCreate(Context context, Bundle arguments) {
        if (arguments != null) {
            mDelegate.arguments.putAll(arguments);
        }
        mDelegate.create(context);
    }

    /**
     * @return the page: the title bar (see KNBWebSettings) over the web view
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        WebView webView = mDelegate.webView;
        detach(webView);
        final BaseTitleBar titleBar = mDelegate.titleBar();
        detach(titleBar);
        TitansUIManager uiManager = mDelegate.uiManager;
        if (uiManager != null) {
            if (uiManager.getBackIconId() != 0) {
                titleBar.mButtonLL.setIcon(uiManager.getBackIconId());
            }
            if (uiManager.getCloseIconId() != 0) {
                titleBar.mButtonLR.setIcon(uiManager.getCloseIconId());
            }
        }
        // The back (LL) and close (LR) buttons keep any click listener the app gave them.
        if (!titleBar.mButtonLL.hasOnClickListeners()) {
            titleBar.mButtonLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate.llButtonClickListener != null) {
                        mDelegate.llButtonClickListener.onClick(v);
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
        if (!titleBar.mButtonLR.hasOnClickListeners()) {
            titleBar.mButtonLR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate.activity != null) {
                        mDelegate.activity.finish();
                    }
                }
            });
        }
        titleBar.showTitleBar(mDelegate.titleBarVisible);
        LinearLayout page = new LinearLayout(webView.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * @return the title bar of the page
     */
    public ITitleBar getTitleBarHost() {
        return mDelegate.titleBar();
    }

    /**
     * Loads the "url" argument, unless the page was restored from savedInstanceState.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null && mDelegate.webView.restoreState(savedInstanceState) != null) {
            return;
        }
        String url = mDelegate.arguments.getString("url");
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    public void onStart() {
    }

    public void onResume() {
        if (mDelegate.webView != null) {
            mDelegate.webView.onResume();
        }
    }

    public void onPause() {
        if (mDelegate.webView != null) {
            mDelegate.webView.onPause();
        }
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mDelegate.webView != null && outState != null) {
            mDelegate.webView.saveState(outState);
        }
    }

    public void onDestroy() {
        mDelegate.destroy();
        WebView webView = mDelegate.webView;
        if (webView != null) {
            detach(webView);
            webView.destroy();
            mDelegate.webView = null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mDelegate.bridgeManager != null) {
            mDelegate.bridgeManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mDelegate.bridgeManager != null) {
            mDelegate.bridgeManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Goes back in the page history; on the first page, finishes the activity unless the
     * OnFinishHandler handles it.
     */
    public void onBackPressed() {
        if (mWebHandler.canGoBack()) {
            mWebHandler.goBack();
            return;
        }
        if (mDelegate.finishHandler != null && mDelegate.finishHandler.onFinish()) {
            return;
        }
        if (mDelegate.activity != null) {
            mDelegate.activity.finish();
        }
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * Loads the url with the app's analysis parameters, the app's user agent text and cookies.
     */
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        WebView webView = mDelegate.webView;
        if (webView == null || url == null) {
            return;
        }
        if (!mUserAgentAppended && mDelegate.appendUAListener != null) {
            String ua = mDelegate.appendUAListener.onAppendUA();
            if (!TextUtils.isEmpty(ua)) {
                webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + ua);
            }
            mUserAgentAppended = true;
        }
        if (mDelegate.analyzeParamsListener != null) {
            url = mDelegate.analyzeParamsListener.appendAnalyzeParams(url);
        }
        KNBWebManager.ISetCookie setCookie = KNBWebManager.getiSetCookie();
        if (setCookie != null) {
            setCookie.setCookie();
        }
        if (extraHeaders == null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, extraHeaders);
        }
    }

    public WebView getWebView() {
        return mDelegate.webView;
    }

    public WebHandler getWebHandler() {
        return mWebHandler;
    }

    public KNBWebSettings getWebSettings() {
        return mWebSettings;
    }

    public void putExtraArguments(Bundle arguments) {
        if (arguments != null) {
            mDelegate.arguments.putAll(arguments);
        }
    }

    public void setActivity(Activity activity) {
        mDelegate.activity = activity;
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        mDelegate.webView.getSettings().setAllowUniversalAccessFromFileURLs(allow);
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        mDelegate.webView.getSettings().setAllowFileAccessFromFileURLs(allow);
    }

    public void setOnWebViewClientListener(OnWebClientListener listener) {
        mDelegate.webClientListener = listener;
    }

    public void setOnWebChromeClientListener(OnWebChromeClientListener listener) {
        mDelegate.webChromeClientListener = listener;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mDelegate.progressChangeListener = listener;
    }

    public void setOnFinishHandler(OnFinishHandler handler) {
        mDelegate.finishHandler = handler;
    }

    public void setOnAppendUAListener(OnAppendUAListener listener) {
        mDelegate.appendUAListener = listener;
    }

    public void setOnAnalyzeParamsListener(OnAnalyzeParamsListener listener) {
        mDelegate.analyzeParamsListener = listener;
    }

    /**
     * The click listener of the title bar's left button (back).
     */
    public void setLLButtonClickListener(View.OnClickListener listener) {
        mDelegate.llButtonClickListener = listener;
    }

    /**
     * Disables (true) or enables (false) the title bar's right button (close).
     */
    public void setCloseBtnDisable(boolean disable) {
        BaseTitleBar titleBar = mDelegate.titleBar();
        if (titleBar != null) {
            titleBar.mButtonLR.setEnabled(!disable);
        }
    }

    /**
     * This container's web view filters no touches, so the listener is never called.
     */
    public void setOnFilterTouchListener(FilterTouchListener listener) {
    }

    /**
     * This container shows the page in a plain WebView without pull-to-refresh, so there is nothing
     * to switch on or off.
     */
    public void setPullToRefreshEnabled(boolean enabled) {
    }
}
