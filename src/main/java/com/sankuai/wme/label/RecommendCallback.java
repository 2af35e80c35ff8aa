package com.sankuai.wme.label;

/**
 * Told when the user accepts the label recommendations of the popup.
 */
public interface RecommendCallback {

    void onSelected(RecommendStateView stateView);

    /** Name the popup calls for onSelected. */
    default void onConfirm(RecommendStateView stateView) {
        onSelected(stateView);
    }
}
