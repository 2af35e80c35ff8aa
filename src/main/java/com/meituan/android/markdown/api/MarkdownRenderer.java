/*
 * Contract for turning possibly null Markdown into styled Spanned text, returned directly or
 * through a callback, under a swappable theme and link listener.
 */
package com.meituan.android.markdown.api;

import android.support.annotation.Nullable;
import android.text.Spanned;

import com.meituan.android.markdown.theme.MarkdownTheme;

/**
 * Markdown 渲染器对外核心接口
 * <p>
 * 职责：定义将原始Markdown文本转换为富格式显示内容（如SpannableString）的标准能力。
 */

public interface MarkdownRenderer {
    @Nullable
    Spanned parseMarkdown(@Nullable String markdown);

    /**
     * Delivers the outcome through onRendered or onFailed rather than a return value.
     */
    void renderMarkdown(@Nullable String markdown, RenderResultCallback callback);

    void setTheme(MarkdownTheme theme);

    @Nullable
    MarkdownTheme getTheme();

    /**
     * 设置链接点击回调接口
     *
     * @param listener 链接点击监听器
     */
    void setLinkClickListener(LinkClickListener listener);
}
