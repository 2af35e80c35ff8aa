package com.meituan.android.recce.views.input;

/** Told when a RecceEditText scrolls its content. */
public interface ScrollWatcher {
    void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert);
}
