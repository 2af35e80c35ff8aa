package com.sankuai.meituan.retail.widget.tablayout;

/**
 * Select listener for a tab.
 */
public interface TabSelectionListener {

    /**
     * On a click, the old tab's onTabUnselected runs first.
     */
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);
}
