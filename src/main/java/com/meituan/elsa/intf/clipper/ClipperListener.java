/*
 * Receives clip-processing callbacks for completion, percent progress, errors, a result with error
 * code and pts, and compose start or cancel. Every method has an empty default, so an implementer
 * overrides only the events it needs.
 */
package com.meituan.elsa.intf.clipper;

public interface ClipperListener {
    // 标记视频切片完成
    default void onComplete() {
    }

    // 回调渲染进度
    default void onProgress(int percent) {}

    default void onError(String reason) {}

    default void onResult(boolean success, int errorCode, String result, long pts) {}

    // 合成开始，message 为输出路径
    default void onComposeStarted(String message) {}

    // 合成被取消
    default void onComposeCanceled() {}
}
