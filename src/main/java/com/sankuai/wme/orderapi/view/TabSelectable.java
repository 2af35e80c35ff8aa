package com.sankuai.wme.orderapi.view;

/**
 * An order page that can be told to show the tab (sub-page) of a given type or tag. Pages
 * implement it as selectTab or as onOrderTabRequested; a request under one name reaches the other.
 */
public interface TabSelectable {

    /**
     * Shows the tab of type; does nothing unless the page implements this or onOrderTabRequested.
     */
    default void selectTab(int type) {
    }

    default void onOrderTabRequested(int tag) {
        selectTab(tag);
    }
}
