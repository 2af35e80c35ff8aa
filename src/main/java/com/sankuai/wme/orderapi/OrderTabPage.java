package com.sankuai.wme.orderapi;

/**
 * A page of the order tabs that its host can ask whether it is shown and tell to reload. Written from
 * its implementer RetailOrderLogisticsFragment.
 */
public interface OrderTabPage {

    /** Whether the page is shown to the user now. */
    boolean isVisibleToUser();

    /** The host asks the page to reload its list. */
    void onRefreshRequested();
}
