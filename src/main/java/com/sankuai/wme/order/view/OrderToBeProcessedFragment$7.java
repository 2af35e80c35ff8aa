/*
 * Badge handler for OrderDataManager.observeSecondTabOrders: each emitted list sets the fragment's
 * secondTabCount to its size. It then badges the tab of type 102 with that stored value.
 */
package com.sankuai.wme.order.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.List;

import rx.functions.Action1;

public final class OrderToBeProcessedFragment$7 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment this$0;

    public OrderToBeProcessedFragment$7(final OrderToBeProcessedFragment orderToBeProcessedFragment) {
        this.this$0 = orderToBeProcessedFragment;
    }

    @Override
    public final void call(final Object o) {
        final List list = (List) o;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9a8debd0d2f4e9425f8afd9b8d2f371c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9a8debd0d2f4e9425f8afd9b8d2f371c");
            return;
        }
        // Caching the size lets updateAllTabCounts restore this badge after setupTabs without
        // waiting for a new list. For example, a list of three orders stores 3.
        OrderToBeProcessedFragment.setSecondTabCount(this$0, CollectionUtils2.size(list));
        OrderToBeProcessedFragment.updateTabBadge(this$0, OrderToBeProcessedAdapter.indexOfTab(102, OrderToBeProcessedFragment.getTabs(this$0)), OrderToBeProcessedFragment.getSecondTabCount(this$0));
    }
}
