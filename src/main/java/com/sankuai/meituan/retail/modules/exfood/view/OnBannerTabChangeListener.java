package com.sankuai.meituan.retail.modules.exfood.view;

/**
 * Told which tab of the top banner popup is now selected, after a click changed it.
 */
public interface OnBannerTabChangeListener {
    void onTabChanged(int selectedTab);
}
