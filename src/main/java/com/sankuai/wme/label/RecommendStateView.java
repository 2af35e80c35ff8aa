package com.sankuai.wme.label;

/**
 * The label recommendation popup as its callback sees it.
 */
public interface RecommendStateView {

    /** Switches to the "recommendations filled in" tip with a single acknowledge button. */
    void showFilledState();

    void dismiss();
}
