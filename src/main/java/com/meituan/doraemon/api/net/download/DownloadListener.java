package com.meituan.doraemon.api.net.download;

/**
 * Outcome of a file download: the saved file's path and the HTTP status, or an error message.
 */
public interface DownloadListener {
    void onSuccess(String filePath, int statusCode);

    void onFail(String errorMsg);
}
