package com.meituan.android.recce.views.scroll;

/** Told when a scroll view starts and stops scrolling, to measure frame rate while it scrolls. */
public interface FpsListener {

    void enableFpsListener(String tag);

    void disableFpsListener(String tag);

    boolean isEnabled();
}
