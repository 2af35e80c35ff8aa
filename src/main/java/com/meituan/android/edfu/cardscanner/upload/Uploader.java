/*
 * Upload channel that is started, fed each inspection result with its data, then stopped.
 */
package com.meituan.android.edfu.cardscanner.upload;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;

/**
 * 按 channel 上报，可通过配置开启关闭
 */
public interface Uploader<T> {
    void start();

    void stop();

    void onInspectResult(T data,MultiInspectResult result);
}
