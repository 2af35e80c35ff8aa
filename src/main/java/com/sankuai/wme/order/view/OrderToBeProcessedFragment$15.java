/*
 * Badge handler for OrderDataManager.observeUnconfirmedCount, subscribed in
 * OrderToBeProcessedFragment.subscribeOrderData: each emitted Integer becomes the badge of the tab
 * whose type is 1.
 */
package com.sankuai.wme.order.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderToBeProcessedFragment$15 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment this$0;

    public OrderToBeProcessedFragment$15(final OrderToBeProcessedFragment orderToBeProcessedFragment) {
        this.this$0 = orderToBeProcessedFragment;
    }

    @Override
    public final void call(final Object o) {
        final Integer count = (Integer) o;
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "a0a691e024c5b7455e5fab2740284597", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "a0a691e024c5b7455e5fab2740284597");
            return;
        }
        // indexOfTab is rerun for each emission so a rebuilt tab list is respected.
        // updateAllTabCounts writes this same badge from getUnconfirmedCount when the tabs change.
        OrderToBeProcessedFragment.updateTabBadge(this$0, OrderToBeProcessedAdapter.indexOfTab(1, OrderToBeProcessedFragment.getTabs(this$0)), count);
    }
}
