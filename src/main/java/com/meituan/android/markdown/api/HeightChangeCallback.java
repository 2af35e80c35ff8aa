package com.meituan.android.markdown.api;

/**
 * Told the view's new height in pixels whenever the rendered content changes it.
 */
public interface HeightChangeCallback {
    void onHeightChanged(int height);
}
