package com.sankuai.wme.baseui.fragment;

/**
 * Implemented by a page fragment that its host tells when it has become the visible page (a tab or
 * pager page selected while the fragment is resumed), so that it can refresh what it shows.
 * <p>
 * Hosts and pages use several names for this one call. Each of them, by default, passes on to
 * onPageVisible, so a page that overrides onPageVisible hears the host whichever name the host
 * calls.
 */
public interface FragmentVisibilityCallback {

    default void onPageVisible() {
    }

    default void onVisible() {
        onPageVisible();
    }

    default void onFragmentVisible() {
        onPageVisible();
    }

    default void onTabSelected() {
        onPageVisible();
    }

    default void refreshCurrentChild() {
        onPageVisible();
    }

    default void onRefresh() {
        onPageVisible();
    }

    default void refresh() {
        onPageVisible();
    }
}
