/*
 * Hands every WebView download request straight to WebViewModule.startDownload, passing along all
 * five download details, through one shared listener instance.
 */
package com.meituan.mmp.lib.api.web;

import android.webkit.DownloadListener;

import com.meituan.robust.ChangeQuickRedirect;

public final class WebViewDownloadListener implements DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WebViewDownloadListener INSTANCE = new WebViewDownloadListener();

    /**
     * The listener has no instance fields, so this single object can be registered on any number
     * of WebViews.
     */
    public static DownloadListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        WebViewModule.startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
