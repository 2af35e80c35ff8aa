package com.dianping.imagemanager.utils.uploadphoto;

/**
 * Told how a photo upload ends, and of its progress while it runs.
 */
public interface UploadPhotoListener {

    void onUploadSucceed(String url);

    void onUploadFailed(int errorCode, String errorInfo);

    void onUploadProgress(long uploadedSize, long totalSize);
}
