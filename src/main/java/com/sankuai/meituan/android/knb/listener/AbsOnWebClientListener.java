package com.sankuai.meituan.android.knb.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

/**
 * An OnWebClientListener that does nothing, for listeners that need only some of the calls.
 */
public abstract class AbsOnWebClientListener implements OnWebClientListener {

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
    }
}
