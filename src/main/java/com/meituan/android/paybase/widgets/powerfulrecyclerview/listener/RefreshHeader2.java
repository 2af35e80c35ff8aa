package com.meituan.android.paybase.widgets.powerfulrecyclerview.listener;

/**
 * A pull-to-refresh header: told the pull state (pull hint, release hint, refreshing) and the
 * pull distance and progress.
 */
public interface RefreshHeader2 {
    void showPullHint();

    void showReleaseHint();

    void showRefreshing();

    void onPulling(float distanceX, float distanceY);

    void onPullProgress(float offsetX, float progress);
}
