package com.meituan.android.recce.views.input;

/** Told after each layout of a RecceEditText, so a content size change can be reported. */
public interface ContentSizeWatcher {
    void onLayout();
}
