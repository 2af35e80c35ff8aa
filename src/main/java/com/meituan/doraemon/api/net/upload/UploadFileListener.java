package com.meituan.doraemon.api.net.upload;

/**
 * Outcome of a file upload: the uploaded file's url, or an error code and message.
 */
public interface UploadFileListener {
    void onSuccess(String fileUrl);

    void onFail(int errorCode, String errorMsg);
}
