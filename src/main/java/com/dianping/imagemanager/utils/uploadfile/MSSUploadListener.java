package com.dianping.imagemanager.utils.uploadfile;

/**
 * Told about one MSS file upload: started, progress in bytes, and how it ended.
 */
public interface MSSUploadListener {

    void onUploadStarted(MSSUploadTask task);

    void onUploadProgress(MSSUploadTask task, long totalSize, long uploadedSize);

    void onUploadSucceed(MSSUploadTask task, MSSUploadResult result);

    void onUploadFailed(MSSUploadTask task, MSSUploadResult result);

    void onUploadCanceled(MSSUploadTask task);
}
