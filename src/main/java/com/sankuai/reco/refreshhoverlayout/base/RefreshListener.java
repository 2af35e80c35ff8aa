package com.sankuai.reco.refreshhoverlayout.base;

/**
 * Told by a refresh header when the user has pulled far enough and released, so the page reloads.
 */
public interface RefreshListener {
    void onRefresh();
}
