package com.meituan.android.markdown.internal.stream;

/**
 * How streamed markdown appears: NONE shows new text at once, SINGLE animates it in.
 */
public enum StreamRenderAnimationType {
    NONE, SINGLE
}
