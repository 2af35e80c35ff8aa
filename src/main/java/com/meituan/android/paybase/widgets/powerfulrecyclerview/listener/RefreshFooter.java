package com.meituan.android.paybase.widgets.powerfulrecyclerview.listener;

/**
 * A load-more footer: shows loading, and goes back to its idle look on reset.
 */
public interface RefreshFooter {
    void startLoading();

    void reset();
}
