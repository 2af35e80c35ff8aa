package com.sankuai.wme.wmproduct.exfood.view;

/**
 * Told which sell status (tab or filter choice) the user picked in the item list's banner.
 */
public interface SellStatusCallback {

    void onSellStatusChanged(int sellStatus);
}
