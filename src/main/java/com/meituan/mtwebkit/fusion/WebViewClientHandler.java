/*
 * Base class for navigation and loading callbacks that reduces the request-based callbacks to
 * simpler URL-string forms. shouldOverrideUrlLoading and shouldInterceptRequest turn the request's
 * Uri into a String and hand off to their ByString variants, so a subclass can override just
 * those. onReceivedError passes only main-frame failures on to onReceivedErrorCode. SSL errors are
 * cancelled by default, and other hooks do nothing or return false/null.
 */
package com.meituan.mtwebkit.fusion;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTRenderProcessGoneDetail;
import com.meituan.mtwebkit.MTSslErrorHandler;
import com.meituan.mtwebkit.MTWebResourceError;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;

public class WebViewClientHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4472169861941195814L);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(FusionWebView view, MTWebResourceRequest request) {
        // The Uri from the request is turned into a String so that overriding
        // shouldOverrideUrlLoadingByString alone covers both entry points.
        return shouldOverrideUrlLoadingByString(view, request.getUrl().toString());
    }

    public boolean shouldOverrideUrlLoadingByString(FusionWebView view, String url) {
        // False leaves the navigation to the web view; a subclass returns true to handle the URL
        // itself.
        return false;
    }

    public MTWebResourceResponse shouldInterceptRequest(FusionWebView view,
                                                        MTWebResourceRequest request) {
        // Same String hand-off as above; with the default null from the ByString variant, no
        // request is intercepted.
        return shouldInterceptRequestByString(view, request.getUrl().toString());
    }

    public MTWebResourceResponse shouldInterceptRequestByString(FusionWebView view, String url) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(FusionWebView view, MTWebResourceRequest request,
                                MTWebResourceError error) {
        // Subresource failures are dropped here. A broken image on a page gives isForMainFrame
        // false, so nothing reaches onReceivedErrorCode; only a failed page load does.
        if (request.isForMainFrame()) {
            // The error description is a CharSequence and the URL a Uri, so both are converted to
            // Strings to fit the older-style signature.
            onReceivedErrorCode(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedHttpError(FusionWebView view, MTWebResourceRequest request,
                                    MTWebResourceResponse errorResponse) {

    }

    public void onPageStarted(FusionWebView view, String url, Bitmap favicon) {

    }

    public void onPageFinished(FusionWebView view, String url) {

    }

    public void onReceivedSslError(FusionWebView view, MTSslErrorHandler handler, SslError error) {
        // Cancels every SSL error, so the load is not continued past a certificate problem unless
        // a subclass overrides this and proceeds.
        handler.cancel();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(
            FusionWebView view, MTRenderProcessGoneDetail detail) {
        return false;
    }

    /**
     * Receives the main-frame errors forwarded by onReceivedError; empty unless a subclass
     * overrides it.
     */
    public void onReceivedErrorCode(FusionWebView view, int errorCode, String description,
                                    String failingUrl) {

    }
}
