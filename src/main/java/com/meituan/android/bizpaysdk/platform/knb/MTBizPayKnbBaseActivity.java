/*
 * Base activity that hosts a KNB web container for pay pages and forwards the activity lifecycle
 * into it. onCreate hides the action bar, builds the container from the intent extras and sets its
 * view as the content, and then tunes the WebView settings; the WebView settings are tuned only
 * after the container has built its view. requestPay stamps an SNTP start time and then loads the
 * URL. The back, start, resume, pause, stop, destroy, activity-result and permission callbacks are
 * each passed on to the same container. Subclasses supply onButtonPerformClick, which receives
 * clicks on the container's back button.
 */
package com.meituan.android.bizpaysdk.platform.knb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dianping.titans.ui.ComplexButton;
import com.meituan.android.bizpaysdk.config.PayConfig;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.ui.base.MTBizPayBaseActivity;
import com.meituan.android.bizpaysdk.utils.CookieUtils;
import com.meituan.android.time.SntpClock;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.android.knb.listener.OnWebClientListenerV2;

import java.net.HttpCookie;

public abstract class MTBizPayKnbBaseActivity extends MTBizPayBaseActivity {

    /**
     * There is one container per activity, created with the instance and never reassigned. Every
     * lifecycle method below forwards to it.
     */
    public final KNBWebCompat mKnbWebCompat = KNBWebCompactFactory.getKNBCompact(0, null);


    //默认值
    public boolean enableShark = true;
    /**
     * Zero until requestPay runs, then holds the SNTP-based time in milliseconds at which the pay
     * URL load was requested.
     */
    public long payStartTimeMs = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        createTitans(savedInstanceState);
        initWebView();
    }

    public void createTitans(Bundle savedInstanceState) {
        try {
            // Intent extras are handed to the container as its arguments. With no intent or no
            // extras, an empty Bundle is passed so the container never receives null.
            if (getIntent() != null && getIntent().getExtras() != null) {
                mKnbWebCompat.onCreate((Context) this, getIntent().getExtras());
            } else {
                mKnbWebCompat.onCreate((Context) this, new Bundle());
            }
            // The container's view is created and set as the content here, before the back-button
            // handler is wired and before onCreate calls initWebView.
            setContentView(mKnbWebCompat.onCreateView(getLayoutInflater(), null));
            mKnbWebCompat.onActivityCreated(savedInstanceState);
            mKnbWebCompat.getWebHandler().setBackPerformClickListener(new ComplexButton.PerformClickListener() {
                @Override
                public void onPerformClick(View v) {
                    onButtonPerformClick(v);
                }
            });
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in setup is logged and swallowed, which can leave
            // the activity without content. initWebView guards against a null WebView in that
            // case.
            MTBizPayLogger.b("createTitans() error, webView exception:{0}", e);
            e.printStackTrace();
        }

    }

    public void setTitansWebViewListener(OnWebClientListenerV2 mWebViewListener) {
    //  这个方法开放给外面，用于设置Webview 回调
        if (null != mWebViewListener && mKnbWebCompat != null) {
            mKnbWebCompat.setOnWebViewClientListener(mWebViewListener);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Remote debugging of WebView content follows the PayConfig debug switch. The version
            // check keeps the call off pre-Lollipop devices.
            WebView.setWebContentsDebuggingEnabled(PayConfig.ENABLE_DEBUG_STEPS);
        }

        final WebView webView = mKnbWebCompat.getWebView();
        if (webView == null) {
            MTBizPayLogger.b("initWebView() error, webView is null");
            return;
        }

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        // Pages may not load insecure subresources. JavaScript and DOM storage are enabled, and
        // the wide viewport with overview mode fits the page to the screen width.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setGeolocationEnabled(true);
    }

    public void requestPay(final String payUrl) {
        // The time is taken before loading, so an empty URL still updates it even though loadUrl
        // then refuses to load.
        payStartTimeMs = SntpClock.currentTimeMillis();

        loadUrl(payUrl);
    }

    public final void loadUrl(final String url) {
        // Null or empty URLs are logged and dropped without touching the container.
        if (TextUtils.isEmpty(url)) {
            MTBizPayLogger.b("loadUrl() error, invalid payUrl:{0}", url);
            return;
        }
        mKnbWebCompat.loadUrl(url);
    }

    public final boolean canGoBack() {
        final WebView webView = mKnbWebCompat.getWebView();
        // Returns false when the container has no WebView, as can happen after a failed setup.
        return webView != null && webView.canGoBack();
    }

    public final void goBack() {
        final WebView webView = mKnbWebCompat.getWebView();
        if (webView != null) {
            webView.goBack();
        }
    }

    public final boolean isEnableShark() {
        return enableShark;
    }

    public final long getPayStartTimeMs() {
        return payStartTimeMs;
    }

    @Override
    public void onBackPressed() {
        MTBizPayLogger.c("onBackPressed  onBackPressed()");
        // The activity's default back handling is not called, so what happens next is up to the
        // container.
        mKnbWebCompat.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        mKnbWebCompat.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mKnbWebCompat.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mKnbWebCompat.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mKnbWebCompat.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mKnbWebCompat.onDestroy();
        reportPendingUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mKnbWebCompat.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mKnbWebCompat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 配置Knb初始化参数
     *
     * @param enableShark 是否允许shark功能，默认 true
     */
    public boolean enableShark(final boolean enableShark) {
        // Returns the previous value. With the default true, enableShark(false) returns true and
        // leaves the flag false.
        boolean tempShark = this.enableShark;
        this.enableShark = enableShark;
        return tempShark;
    }


    /**
     * 设置knb的 cookie
     */
    public void setCookieWithKNB(final HttpCookie httpCookie) {
        if (httpCookie == null) {
            return;
        }
        // Registers a deferred setter with KNBWebManager instead of writing the cookie now, so the
        // cookie is written whenever KNB invokes that setter. Null cookies are ignored.
        KNBWebManager.setiSetCookie(() -> CookieUtils.setCookie(httpCookie));
    }

    /**
     * 设置host cookie
     */
    public void setCookieWithAndroid(final HttpCookie httpCookie) {
        if (httpCookie == null) {
            return;
        }
        // Writes the cookie at once through CookieUtils, unlike setCookieWithKNB, which defers the
        // write to KNB.
        CookieUtils.setCookie(httpCookie);
    }


    private void reportPendingUrl() {
    }

    public WebView getWebView() {
        // The field is final and assigned at construction, so this check matters only if the
        // factory returned null.
        if (mKnbWebCompat != null)
            return mKnbWebCompat.getWebView();
        else {
            return null;
        }
    }

    /**
     * Receives clicks on the container's back button, which createTitans wires to this method.
     */
    public abstract void onButtonPerformClick(View view);

}
