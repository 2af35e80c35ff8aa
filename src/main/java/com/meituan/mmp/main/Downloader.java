package com.meituan.mmp.main;

/**
 * Downloads a file by URL into a directory for the mini-program runtime.
 */
public interface Downloader {

    interface Callback {
        void onProgress(long downloadedLength, long totalLength);

        /**
         * @param filePath the canonical path of the downloaded file
         */
        void onSuccess(String filePath, long totalLength);

        void onFail(String errorMsg);
    }

    void download(String url, String destDir, Callback callback);

    void cancel(String url);
}
