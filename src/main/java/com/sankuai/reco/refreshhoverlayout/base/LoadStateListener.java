package com.sankuai.reco.refreshhoverlayout.base;

/**
 * Told by a load-more footer behavior about the footer's size, offset and load state.
 */
public interface LoadStateListener {
    void onFooterMeasured(int height);

    void onOffsetChanged(int offset, float progress, int state, boolean autoLoad);

    void onStateChanged(int state, boolean autoLoad);
}
