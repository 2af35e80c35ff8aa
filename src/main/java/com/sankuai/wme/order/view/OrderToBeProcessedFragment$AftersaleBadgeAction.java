package com.sankuai.wme.order.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Badge listener for the aftersale count stream. It sets the badge of the tab with type 7, looking
 * up the position on each value so it tracks the current tab list.
 */
public final class OrderToBeProcessedFragment$AftersaleBadgeAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment this$0;

    public OrderToBeProcessedFragment$AftersaleBadgeAction(final OrderToBeProcessedFragment orderToBeProcessedFragment) {
        this.this$0 = orderToBeProcessedFragment;
    }

    @Override
    public final void call(final Object o) {
        final Integer count = (Integer) o;
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "0641947bf3cb3073e318c4b1e5d5b0bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "0641947bf3cb3073e318c4b1e5d5b0bb");
            return;
        }
        OrderToBeProcessedFragment.updateTabBadge(this$0, OrderToBeProcessedAdapter.indexOfTab(7, OrderToBeProcessedFragment.getTabs(this$0)), count);
    }
}
