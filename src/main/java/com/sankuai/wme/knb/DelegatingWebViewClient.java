/*
 * Wraps another WebViewClient and passes each WebView callback straight through to it, with the
 * same arguments and, where there is one, the delegate's return value. The one exception is
 * onRenderProcessGone: it is never forwarded, and instead closes the hosting activity and reports
 * the crash as handled. Both collaborators sit in public fields that each call reads afresh, so
 * replacing the delegate after construction redirects all later callbacks.
 */
package com.sankuai.wme.knb;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DelegatingWebViewClient extends WebViewClient {

    /**
     * Receives every forwarded callback. It is used without a null check, so it must be set before
     * the WebView fires its first event, or each callback throws NullPointerException.
     */
    public WebViewClient delegate;
    /**
     * Activity closed when the renderer dies; null is allowed and only skips the close.
     */
    public FragmentActivity activity;


    public DelegatingWebViewClient(WebViewClient delegate, FragmentActivity activity) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The delegate's answer decides the navigation: true means the host handled the URL and
        // the WebView will not load it, false lets the WebView load it.
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The WebView calls this request-based overload on API 24 and up, and it forwards
        // separately from the String form, so a delegate must handle both forms to cover all
        // devices.
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null from the delegate lets the WebView fetch the resource itself; a non-null response
        // is served in its place.
        return delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler reaches the delegate untouched, so whether the load proceeds or is cancelled
        // is decided by the delegate alone.
        delegate.onReceivedSslError(view, handler, error);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, @Nullable String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * The delegate never sees this callback. A dead renderer leaves its WebView unusable, so the
     * page hosting it is closed instead.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // 渲染进程退出时关闭当前页面
        if (activity != null && !activity.isFinishing()) {
            // The isFinishing check keeps a second renderer crash, or one arriving while the
            // activity is already closing, from calling finish again.
            activity.finish();
        }
        // Returning true tells the WebView the app has dealt with the crash, so the app process is
        // not killed; this holds even when activity is null and nothing was closed.
        return true;
    }
}
