package com.meituan.ai.speech.fusetts.callback;

import android.support.annotation.Keep;

/**
 * Keep stops the shrinker from removing or renaming these callback methods.
 */
@Keep
public interface ModelInfoCallback {

    /**
     * model load 成功
     * @param modelPath 模型路径
     */
    void onLoadSuccess(String modelPath);

    /**
     * model load 失败
     * @param error 错误码
     * @param msg 错误信息
     */
    void onLoadFail(int error, String msg);
}
