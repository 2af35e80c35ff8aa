package com.sankuai.wme.order.widget;

/**
 * Told the new position each time NewOrderTabLayout selects another tab.
 */
public interface PositionTabItem {
    void onPositionSelected(int position);
}
