package com.dianping.codelog.Utils;

/**
 * Told how an upload of code logs ended.
 */
public interface UploadListener {
    void onSuccess();

    void onFail();
}
