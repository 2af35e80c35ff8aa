package com.meituan.android.mss;

/**
 * An MssCallback that wants upload progress in bytes (uploaded so far, total).
 */
public interface UploadCallback<T, E> extends MssCallback<T, E> {

    @Override
    void onProgress(long current, long total);
}
