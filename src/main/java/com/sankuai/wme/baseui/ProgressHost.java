package com.sankuai.wme.baseui;

/**
 * A screen that can show and hide a blocking progress indicator on behalf of the views it hosts
 * (for example the order card list adapter).
 */
public interface ProgressHost {
    void showProgress(String message);

    void hideProgress();
}
