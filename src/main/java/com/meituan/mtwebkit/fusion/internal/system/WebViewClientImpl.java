/*
 * Adapts platform WebViewClient callbacks to a WebViewClientHandler and a PageLoadReporter. The
 * constructor casts the FusionWebView to SystemWebViewImpl and copies its mReporter, so it needs
 * that concrete type with a reporter already set. Navigation and interception callbacks only
 * consult the listener. Page-finished, error, HTTP-error and SSL-error callbacks notify the
 * listener first and the reporter second. Render-process-gone reports first and then returns the
 * listener's decision. Request, error and handler objects are wrapped through WebViewWrappers, and
 * intercepted responses are unwrapped back to platform objects.
 */
package com.meituan.mtwebkit.fusion.internal.system;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.internal.report.PageLoadReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebViewClientImpl extends WebViewClient {
    /**
     * Static redirect slot checked by PatchProxy in the constructor and in the methods below that
     * test it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7469752021554485773L);
    }

    /**
     * Handed to the listener in place of the platform WebView argument.
     */
    public SystemWebViewImpl webView;
    public WebViewClientHandler listener;
    /**
     * Copied once at construction, so a later reassignment of the view's mReporter is not seen
     * here.
     */
    public PageLoadReporter reporter;

    /**
     * Passing any FusionWebView that is not a SystemWebViewImpl throws ClassCastException at the
     * cast below.
     */
    public WebViewClientImpl(FusionWebView webView, WebViewClientHandler listener) {
        Object[] args = {webView, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy dispatches the constructor, none of the three fields are set by the code
        // below.
        if (PatchProxy.isSupport(args, this, redirect, false, "2721051eaabdd2d876a5f67f91271822",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2721051eaabdd2d876a5f67f91271822");
            return;
        }
        this.webView = (SystemWebViewImpl) webView;
        this.listener = listener;
        reporter = this.webView.mReporter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true return from the listener tells the platform not to load the URL itself.
        return listener.shouldOverrideUrlLoadingByString(webView, url);
    }

    @RequiresApi(api = 24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer platform versions call this request-based variant, so a listener has to handle
        // both entry points to behave the same everywhere.
        return listener.shouldOverrideUrlLoading(webView, WebViewWrappers.wrapWebResourceRequest(request));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener runs before the reporter; if the listener throws, the reporter never sees
        // the finished page.
        listener.onPageFinished(webView, url);
        reporter.onPageFinished(url);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Object[] args = {view, url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "61642aa1707a34df49a8805715c55af3",
                4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "61642aa1707a34df49a8805715c55af3");
        }
        // A null response lets the WebView load the URL normally; a non-null one is unwrapped and
        // served instead.
        MTWebResourceResponse response = listener.shouldInterceptRequestByString(webView, url);
        return response == null ? null : WebViewWrappers.unwrapWebResourceResponse(response);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Object[] args = {view, request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1a4cdd9f8df810a839d7bd58467ea323",
                4611686018427387904L)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1a4cdd9f8df810a839d7bd58467ea323");
        }
        // Same rule as the string variant: null keeps the normal load, otherwise the unwrapped
        // response is served.
        MTWebResourceResponse response = listener.shouldInterceptRequest(webView, WebViewWrappers.wrapWebResourceRequest(request));
        return response == null ? null : WebViewWrappers.unwrapWebResourceResponse(response);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The int error code is boxed so it fits the PatchProxy argument array.
        Object[] args = {view, new Integer(errorCode), description, failingUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3331be31b6d5cf8cfaad2e9d7d66145c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3331be31b6d5cf8cfaad2e9d7d66145c");
            return;
        }
        listener.onReceivedErrorCode(webView, errorCode, description, failingUrl);
        // The reporter gets the failing URL and the numeric error code, for example a host lookup
        // failure code.
        reporter.onReceivedError(failingUrl, errorCode);
    }

    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        listener.onReceivedError(webView, WebViewWrappers.wrapWebResourceRequest(request), WebViewWrappers.wrapWebResourceError(error));
        // The reporter receives the request URL as a string together with the error's code,
        // matching the four-argument variant.
        reporter.onReceivedError(request.getUrl().toString(), error.getErrorCode());
    }

    @RequiresApi(api = 23)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Object[] args = {view, request, errorResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2a63fe9ce8016f28506d980fe7a5c7bd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2a63fe9ce8016f28506d980fe7a5c7bd");
            return;
        }
        listener.onReceivedHttpError(webView, WebViewWrappers.wrapWebResourceRequest(request), WebViewWrappers.wrapWebResourceResponse(errorResponse));
        // Unlike the other reports, this one receives the Uri object itself and the HTTP status,
        // for example 404.
        reporter.onHttpError(request.getUrl(), errorResponse.getStatusCode());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The listener gets a wrapped handler, so proceeding or cancelling the load goes through
        // that wrapper.
        listener.onReceivedSslError(webView, WebViewWrappers.wrapSslErrorHandler(handler), error);
        reporter.onSslError(error.getUrl(), error.getPrimaryError());
    }

    @RequiresApi(api = 26)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The crash flag is reported before the listener decides; per the platform contract a
        // false return lets the app crash or be killed.
        reporter.onRenderProcessGone(detail.didCrash());
        return listener.onRenderProcessGone(webView, WebViewWrappers.wrapRenderProcessGoneDetail(detail));
    }
}
