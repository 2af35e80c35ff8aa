package com.sankuai.meituan.android.knb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sankuai.meituan.android.knb.listener.OnWebClientListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListenerV2;

/**
 * The web view client of a KNBWebCompat: runs the JS bridge calls the page sends as "js://_"
 * urls, and passes the page loads to the compat's OnWebClientListener.
 */
public class KNBWebViewClient extends WebViewClient {

    private final KNBWebCompatDelegate mDelegate;

    public KNBWebViewClient(KNBWebCompatDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDelegate.handleBridgeUrl(url)) {
            return true;
        }
        OnWebClientListener listener = mDelegate.webClientListener;
        return listener != null && listener.shouldOverrideUrlLoading(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        OnWebClientListener listener = mDelegate.webClientListener;
        if (listener != null) {
            listener.onPageStarted(url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        OnWebClientListener listener = mDelegate.webClientListener;
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        OnWebClientListener listener = mDelegate.webClientListener;
        if (listener != null) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        OnWebClientListener listener = mDelegate.webClientListener;
        if (listener != null) {
            listener.onReceivedSslError(handler, error);
        } else {
            handler.cancel();
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        OnWebClientListener listener = mDelegate.webClientListener;
        if (listener instanceof OnWebClientListenerV2) {
            ((OnWebClientListenerV2) listener).doUpdateVisitedHistory(view, url, isReload);
        }
    }
}
