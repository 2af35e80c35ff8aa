package com.meituan.android.markdown.api;

import com.meituan.android.markdown.internal.stream.StreamRenderAnimationType;
import com.meituan.android.markdown.theme.MarkdownTheme;

/**
 * 对外暴露的Markdown视图核心接口
 * 定义Markdown内容渲染，样式配置，流式输出等公共能力的规范
 */
public interface MarkdownView {

    /**
     * 设置Markdown内容
     *
     * @param markdownContent Markdown格式文本内容
     */
    void setContent(CharSequence markdownContent);

    /**
     * 流式追加内容
     *
     * @param incrementalContent 增量文本内容
     */
    boolean appendContent(CharSequence incrementalContent);

    /**
     * 设置流渲染批量大小
     *
     * @param batchSize 批量大小
     */
    void setStreamRenderSingleBatchSize(int batchSize);

    /**
     * Delay in milliseconds between stream render batches; works together with the batch size set
     * above.
     */
    void setStreamRenderSingleBatchInterval(int milliseconds);

    /**
     * 设置自定义Markdown主题
     *
     * @param customTheme 自定义主题实例
     */
    void setCustomMarkdownTheme(MarkdownTheme customTheme);

    /**
     * 设置链接点击事件回调
     *
     * @param clickListener 链接点击回调
     */
    void setLinkClickListener(LinkClickListener clickListener);

    /**
     * 设置高度变化回调接口
     *
     * @param heightChangeCallback 高度变化回调
     */
    void setHeightChangeCallback(HeightChangeCallback heightChangeCallback);

    /**
     * Chooses how streamed text appears as each batch is rendered.
     */
    void setStreamAnimationType(StreamRenderAnimationType streamRenderAnimationType);

    void clear();

    void setRenderFinishCallback(RenderFinishCallback callback);

    /**
     * Lets callers poll for completion instead of registering a RenderFinishCallback.
     */
    boolean isRenderFinished();

    boolean isStreaming();
}
