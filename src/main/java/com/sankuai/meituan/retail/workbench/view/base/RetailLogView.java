package com.sankuai.meituan.retail.workbench.view.base;

/**
 * A log page of the order workbench (refund log, reminder log): an order list page whose presenter
 * pages through the log. Written from its implementers RetailRefundLogFragment and RetailReminderListFragment.
 */
public interface RetailLogView extends RetailOrderView {
}
