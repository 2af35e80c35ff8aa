package com.meituan.android.markdown.api;

import android.support.annotation.Nullable;
import android.text.Spanned;

/**
 * Markdown 渲染结果回调接口
 * <p>
 * 职责：作为 {@link MarkdownRenderer} 渲染接口的回调，
 * 向调用者传递渲染后的富文本显示结果。
 */

public interface RenderResultCallback {
    /**
     * 渲染结果回调
     *
     * @param result         渲染后的带样式文本（可能为null）
     */
    void onRendered(@Nullable Spanned result);

    /**
     * 渲染错误回调
     */
    void onFailed(String message);
}
