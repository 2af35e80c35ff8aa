package com.sankuai.reco.refreshhoverlayout.base;

/**
 * Told by a refreshable header behavior how far the header is pulled and when its state changes.
 */
public interface HoverRefreshListener {
    /** offset: current header offset; progress: fraction of the refresh distance; state: behavior state. */
    void onPullProgress(int offset, float progress, int state);

    void onStateChanged(int state);
}
