/*
 * Receives download events: start, progress, completion with a path and local flag, abort and
 * cancel.
 */
package com.sankuai.wme.download;

public interface DownloadListener2 {
    void onStart(long totalBytes);

    void onProgress(long curBytes, long totalBytes);

    void onComplete(String path, boolean isLocal);

    void onAbort();

    void onCancel();
}
