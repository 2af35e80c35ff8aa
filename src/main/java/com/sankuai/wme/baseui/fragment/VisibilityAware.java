package com.sankuai.wme.baseui.fragment;

/**
 * A fragment that recomputes its own visibility when told to. A parent BaseStatisticFragment tells
 * its ActionCallback children through onConfirm, which passes on to dispatchVisibilityChange.
 */
public interface VisibilityAware extends ActionCallback {
    void dispatchVisibilityChange();

    @Override
    default void onConfirm() {
        dispatchVisibilityChange();
    }
}
