package com.sankuai.wme.orderapi.view;

/**
 * An order page that can be told to show the list of an order type (realType), and that maps such a
 * type to the index of its own tab.
 */
public interface OrderListCallback {

    void showOrderType(int realType);

    int toTabIndex(int realType);
}
