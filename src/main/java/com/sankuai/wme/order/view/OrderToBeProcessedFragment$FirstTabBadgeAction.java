package com.sankuai.wme.order.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.List;

import rx.functions.Action1;

/**
 * Listener for the first-tab order list. It stores the list size as firstTabCount so
 * updateAllTabCounts can reapply it later, then sets the badge of the tab with type 101 from that
 * cached value.
 */
public final class OrderToBeProcessedFragment$FirstTabBadgeAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderToBeProcessedFragment this$0;

    public OrderToBeProcessedFragment$FirstTabBadgeAction(final OrderToBeProcessedFragment orderToBeProcessedFragment) {
        this.this$0 = orderToBeProcessedFragment;
    }

    @Override
    public final void call(final Object o) {
        final List list = (List) o;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "359f7969ea5482d868a3ae59b8274598", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "359f7969ea5482d868a3ae59b8274598");
            return;
        }
        OrderToBeProcessedFragment.setFirstTabCount(this$0, CollectionUtils2.size(list));
        OrderToBeProcessedFragment.updateTabBadge(this$0, OrderToBeProcessedAdapter.indexOfTab(101, OrderToBeProcessedFragment.getTabs(this$0)), OrderToBeProcessedFragment.getFirstTabCount(this$0));
    }
}
