package com.meituan.android.recce.views.scroll;

/**
 * Told each time a Recce scroll view scrolls, with the new and old scroll offsets.
 */
public interface OnRecceScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
