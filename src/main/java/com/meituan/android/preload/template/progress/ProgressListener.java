/*
 * Receives one parsed progress update: view id, state, success flag and message.
 */
package com.meituan.android.preload.template.progress;

public interface ProgressListener {
    void onProgress(String enlightWebviewId, String state, boolean success, String errorMessage);
}
