package com.sankuai.wme.orderapi.view;

/**
 * An order list shown under a tab: it is told when the selected tab changes, and gives the order
 * count it shows for a tab.
 */
public interface OrderListView {

    void onPageChanged(int tabPosition);

    int getItemCount(int tabPosition);
}
