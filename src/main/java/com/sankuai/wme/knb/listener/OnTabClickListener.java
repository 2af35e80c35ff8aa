/*
 * Callback invoked with the name of the tab the user clicked.
 */
package com.sankuai.wme.knb.listener;

public interface OnTabClickListener {
    void onTabClick(String name);
}
