/*
 * Reports how a download ended: onFailure with a DownloadException, or onSuccess with the file
 * details and the resource it came from.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean;

public interface DownloadCallback {
    void onFailure(DownloadException downloadException);

    void onSuccess(FileInfo2 fileInfo2, DownloadResource downloadResource);
}
