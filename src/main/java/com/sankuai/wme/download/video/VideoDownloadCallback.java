/*
 * Receives the outcome of a sequential video-list download: the first item's size, running
 * progress, the finished list, an error code or a timeout.
 */
package com.sankuai.wme.download.video;

import java.util.List;

public interface VideoDownloadCallback {
    void onComplete(List<VideoInfo2> list);

    void onError(int errorCode);

    void onProgress(long downloadedBytes, long totalBytes);

    void onStart(long totalBytes);

    void onTimeout();
}
