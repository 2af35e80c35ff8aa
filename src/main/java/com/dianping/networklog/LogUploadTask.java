/*
 * Abstract Runnable base for upload jobs: it holds the send parameters, the log store and the
 * upload-record store, either passed in or taken from their singletons. It also holds an optional
 * status listener and error callback for subclasses to trigger from run(); both are null-checked,
 * so unset ones are skipped.
 */
package com.dianping.networklog;

import com.dianping.networklog.util.FileUtils2;

import java.io.File;

public abstract class LogUploadTask implements Runnable {
    //接口回调，透传回调码
    interface UploadCallback {
        void onError(int errorType);
    }

    public LoganService fileStore;
    public UploadRecordStore uploadConfig;
    public SendAction logParams;
    public Logan.OnLisenterUploadStatus uploadStatusListener;
    public UploadCallback callback;

    public LogUploadTask(SendAction logParams) {
        // Defaults to the shared singletons; use the three-argument form to inject other stores.
        this(logParams, LoganService.getInstance(), UploadRecordStore.getInstance());
    }

    public LogUploadTask(SendAction logParams, LoganService fileStore, UploadRecordStore uploadConfig) {
        this.logParams = logParams;
        this.fileStore = fileStore;
        this.uploadConfig = uploadConfig;
    }

    public String computeFileMd5(File file) {
        return FileUtils2.getFileMd5(file);
    }

    public void reportUploadError() {
        if (callback != null) {
            callback.onError(10002);
        }
    }

    public void setUploadStatusListener(Logan.OnLisenterUploadStatus uploadStatusListener) {
        this.uploadStatusListener = uploadStatusListener;
    }


    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void notifyUploadStatus(String taskId, int status) {
        if (uploadStatusListener != null) {
            uploadStatusListener.onLisenterUploadLogStatus(taskId, status);
        }
    }
}
