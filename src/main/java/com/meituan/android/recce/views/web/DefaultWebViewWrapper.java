package com.meituan.android.recce.views.web;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Default Recce web view: a system WebView inside the RecceWebViewImpl frame. A pending URL (or
 * else the HTML source) is loaded after each transaction of props; load errors and page finish
 * go to the registered callbacks.
 */
public class DefaultWebViewWrapper extends RecceWebViewImpl {

    private final WebView mWebView;

    public DefaultWebViewWrapper(@NonNull Context context) {
        super(context);
        mWebView = new WebView(context);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mOnErrorCallback != null) {
                    mOnErrorCallback.onError(description);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mOnLoadEndCallback != null) {
                    mOnLoadEndCallback.onLoadEnd();
                }
            }
        });
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setScrollEnabled(boolean scrollEnabled) {
        super.setScrollEnabled(scrollEnabled);
        mWebView.setVerticalScrollBarEnabled(scrollEnabled);
        mWebView.setHorizontalScrollBarEnabled(scrollEnabled);
        // With scrolling off, drags are swallowed before the WebView sees them; taps still pass.
        mWebView.setOnTouchListener(scrollEnabled ? null : new OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                return event.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    @Override
    public void onAfterUpdateTransaction() {
        super.onAfterUpdateTransaction();
        if (!isPendingLoad()) {
            return;
        }
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else if (mHtml != null) {
            mWebView.loadDataWithBaseURL(BLANK_URL, mHtml, HTML_MIME_TYPE, HTML_ENCODING, null);
        } else {
            mWebView.loadUrl(BLANK_URL);
        }
        resetPendingSource();
    }
}
