/*
 * Adapts MTWebViewClient callbacks to the WebViewClientHandler supplied with a FusionWebView. Each
 * callback passes the stored fusion view to the handler instead of the view argument it received.
 * The page-finished, error, HTTP-error, SSL-error and render-process-gone callbacks also notify
 * the PageLoadReporter that was taken from that view. Most of these call the handler first and the
 * reporter second. onRenderProcessGone reports first because the handler's return value ends the
 * method.
 */
package com.meituan.mtwebkit.fusion.internal;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.meituan.mtwebkit.MTRenderProcessGoneDetail;
import com.meituan.mtwebkit.MTSslErrorHandler;
import com.meituan.mtwebkit.MTWebResourceError;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.MTWebViewClient;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.internal.report.PageLoadReporter;

public final class FusionWebViewClient extends MTWebViewClient {
    /**
     * This is the constructor's view, cast once. It is handed to the handler in place of each
     * callback's own view parameter.
     */
    public final MTWebViewImpl webView;
    public final WebViewClientHandler fusionHandler;
    /**
     * Captured at construction, so this client keeps reporting to whichever reporter the view held
     * at that moment.
     */
    public final PageLoadReporter reporter;

    public FusionWebViewClient(@NonNull final FusionWebView webView, @NonNull WebViewClientHandler fusionHandler) {
        // The cast throws ClassCastException when the given FusionWebView is not an MTWebViewImpl.
        this.webView = (MTWebViewImpl) webView;
        this.fusionHandler = fusionHandler;
        this.reporter = this.webView.reporter;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(@NonNull final MTWebView view, @NonNull final String url) {
        return fusionHandler.shouldOverrideUrlLoadingByString(webView, url);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(@NonNull MTWebView view, @NonNull MTWebResourceRequest request) {
        return fusionHandler.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public final void onPageStarted(@NonNull final MTWebView view, @NonNull final String url, @Nullable Bitmap favicon) {
        fusionHandler.onPageStarted(webView, url, favicon);
    }

    @Override
    public final void onPageFinished(@NonNull final MTWebView view, @NonNull final String url) {
        fusionHandler.onPageFinished(webView, url);
        // The reporter is called after the handler, so an exception thrown by the handler skips
        // the report.
        reporter.onPageFinished(url);
    }

    @Nullable
    @Override
    public final MTWebResourceResponse shouldInterceptRequest(@NonNull MTWebView view, @NonNull String url) {
        return fusionHandler.shouldInterceptRequestByString(webView, url);
    }

    @Nullable
    @Override
    public final MTWebResourceResponse shouldInterceptRequest(@NonNull MTWebView view, @NonNull MTWebResourceRequest request) {
        return fusionHandler.shouldInterceptRequest(webView, request);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError (@NonNull final MTWebView view, final int errorCode, @Nullable final String description,
                                       @NonNull final String failingUrl) {
        fusionHandler.onReceivedErrorCode(webView, errorCode, description, failingUrl);
        // This older callback reports the failing URL string together with the legacy integer
        // error code.
        reporter.onReceivedError(failingUrl, errorCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onReceivedError(@NonNull MTWebView view, @NonNull MTWebResourceRequest request, @NonNull MTWebResourceError error) {
        fusionHandler.onReceivedError(webView, request, error);
        // The request Uri is turned into a string to match the string-URL form the reporter gets
        // from the older callback above.
        reporter.onReceivedError(request.getUrl().toString(), error.getErrorCode());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onReceivedHttpError(@NonNull MTWebView view, @NonNull MTWebResourceRequest request, @NonNull MTWebResourceResponse response) {
        fusionHandler.onReceivedHttpError(webView, request, response);
        // Unlike the error callbacks, this passes the Uri object itself along with the HTTP status
        // code, for example 404.
        reporter.onHttpError(request.getUrl(), response.getStatusCode());
    }

    @Override
    public final void onReceivedSslError(@NonNull MTWebView view, @NonNull MTSslErrorHandler handler, @NonNull SslError error) {
        fusionHandler.onReceivedSslError(webView, handler, error);
        // getPrimaryError gives the single most severe SSL error, so only that one is reported
        // even when several apply.
        reporter.onSslError(error.getUrl(), error.getPrimaryError());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final boolean onRenderProcessGone(@NonNull MTWebView view, @NonNull MTRenderProcessGoneDetail detail) {
        // The reporter records the crash flag before the handler runs, so the report is kept even
        // if the handler throws. The handler's result is then returned unchanged.
        reporter.onRenderProcessGone(detail.didCrash());
        return fusionHandler.onRenderProcessGone(webView, detail);
    }
}
