package com.sankuai.wme.order.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Badge listener for the refund count stream. It sets the badge of the tab with type 6, looking up
 * the position on each value so it tracks the current tab list.
 */
public final class OrderToBeProcessedFragment$RefundBadgeAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment this$0;

    public OrderToBeProcessedFragment$RefundBadgeAction(final OrderToBeProcessedFragment orderToBeProcessedFragment) {
        this.this$0 = orderToBeProcessedFragment;
    }

    @Override
    public final void call(final Object o) {
        final Integer count = (Integer) o;
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "ee176804b5cab68178e8dc811b28d671", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "ee176804b5cab68178e8dc811b28d671");
            return;
        }
        OrderToBeProcessedFragment.updateTabBadge(this$0, OrderToBeProcessedAdapter.indexOfTab(6, OrderToBeProcessedFragment.getTabs(this$0)), count);
    }
}
