package com.meituan.mtwebkit;

import android.graphics.Bitmap;
import android.net.http.SslError;

/**
 * Receives page-load events of an MTWebView: navigation, resource requests, errors and a gone
 * renderer. Each default matches the platform WebViewClient: the view handles every url itself,
 * loads every resource over the network, cancels on SSL errors, and a gone renderer is not
 * handled (false). The request forms hand on to the url forms.
 */
public class MTWebViewClient {

    public boolean shouldOverrideUrlLoading(MTWebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(MTWebView view, MTWebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public void onPageStarted(MTWebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(MTWebView view, String url) {
    }

    public MTWebResourceResponse shouldInterceptRequest(MTWebView view, String url) {
        return null;
    }

    public MTWebResourceResponse shouldInterceptRequest(MTWebView view, MTWebResourceRequest request) {
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    public void onReceivedError(MTWebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * An error of the main frame is also reported through the code-and-description form.
     */
    public void onReceivedError(MTWebView view, MTWebResourceRequest request, MTWebResourceError error) {
        if (request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }

    public void onReceivedHttpError(MTWebView view, MTWebResourceRequest request, MTWebResourceResponse errorResponse) {
    }

    public void onReceivedSslError(MTWebView view, MTSslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public boolean onRenderProcessGone(MTWebView view, MTRenderProcessGoneDetail detail) {
        return false;
    }
}
