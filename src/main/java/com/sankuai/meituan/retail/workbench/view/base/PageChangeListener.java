package com.sankuai.meituan.retail.workbench.view.base;

/**
 * Hears which page of a pre-order pager is selected. Written from RetailPreOrderFragment (setPageListener,
 * onPageSelected) and RetailViewPageAdapter (setRefreshHandler), whose listener was typed as wme's
 * RefreshListener, which has no such call.
 */
public interface PageChangeListener {

    void onPageChanged(int position);
}
