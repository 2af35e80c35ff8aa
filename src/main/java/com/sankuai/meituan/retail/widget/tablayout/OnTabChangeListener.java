package com.sankuai.meituan.retail.widget.tablayout;

/**
 * Fired only on clicks that change the selection, after both tab callbacks.
 */
public interface OnTabChangeListener {
    /**
     * Callback when tab changes.
     */
    void onTabChanged(Tab selectedTab);
}
