/*
 * Notified when rendering ends, with or without the finished text.
 */
package com.meituan.android.markdown.api;

public interface RenderFinishCallback {
    void onFinished();
    void onFinishedWithText(String text);
}
