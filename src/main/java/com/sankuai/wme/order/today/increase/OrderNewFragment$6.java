/*
 * Unsubscribe action attached in loadOrders: whenever the order-polling subscription is torn down,
 * it hides the progress indicator and ends the header pull-to-refresh if one is running.
 */
package com.sankuai.wme.order.today.increase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class OrderNewFragment$6 implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderNewFragment this$0;

    public OrderNewFragment$6(OrderNewFragment orderNewFragment) {
        this.this$0 = orderNewFragment;
    }

    @Override
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9306527a72ea02a63fb1f7b7356335f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9306527a72ea02a63fb1f7b7356335f5", new Class[0], Void.TYPE);
            return;
        }
        // doOnUnsubscribe fires after the stream terminates and also on the explicit unsubscribe
        // in onDestroyView, so both paths clear the indicators.
        this.this$0.hideProgress();
        // finishRefreshing completes the header refresh only when the view reports one in
        // progress.
        OrderNewFragment.finishRefreshing(this.this$0);
    }
}
