package com.meituan.mtwebkit;

/**
 * Told when the page asks for content that should be downloaded rather than shown.
 */
public interface MTDownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
