package com.meituan.doraemon.sdk.install;

/**
 * Outcome of downloading a package: the downloaded file's path (may be null), or an error code
 * and message.
 */
public interface IDownloadCallback {
    void onDownloadSuccess(String filePath);

    void onDownloadFail(int errCode, String errMsg);
}
