package com.sankuai.wme.baseui.fragment;

/**
 * Hooks a host page passes on to its list fragment: a back press, and a tap on the order filter.
 * Fragments that take no action keep the empty defaults.
 */
public interface FragmentCallbacks {

    default void onBackPressedHook() {
    }

    default void toggleOrderFilter() {
    }
}
