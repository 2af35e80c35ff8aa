package com.sankuai.xm.im.transfer.download;

/**
 * Told how the download of a media message's file (named by the message uuid and the local path)
 * goes: its state, progress in percent, success or failure.
 */
public interface DownloadOperationListener {

    void onStateChanged(String msgUuid, String path, int state);

    void onProgress(String msgUuid, String path, int progress);

    void onSuccess(String msgUuid, String path);

    void onFailure(String msgUuid, String path, int code, String message);
}
