/*
 * Reports the outcome of a message download, keyed by message UUID: saved path, progress, or
 * failure code.
 */
package com.sankuai.xm.ui.service;

public interface DownloadUIListener {
    void onSuccess(String msgUUid, String path);

    void onProgress(String msgUUid, int progress);

    void onFailure(String msgUUid, int code, String reason);
}
