/*
 * Callback interface that receives an integer progress value through onProgress.
 */
package com.meituan.android.offline.config;

public interface ConfigListener {

    void onProgress(int progress);
}
