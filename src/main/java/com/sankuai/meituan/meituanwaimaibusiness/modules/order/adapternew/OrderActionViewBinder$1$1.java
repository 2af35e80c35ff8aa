/*
 * Forwards the outcome of the print started from the confirmation dialog in
 * OrderActionViewBinder$1. An error code goes unchanged to the captured view-binder callback, and
 * a successful print id goes, with that same callback, to OrderActionViewBinder.startPrintingFor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class OrderActionViewBinder$1$1 implements PrintResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$1 this$1;

    public OrderActionViewBinder$1$1(OrderActionViewBinder$1 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onPrintError(int reason) {
        this.this$1.val$callback.onActionPerformed(reason);
    }

    @Override
    public final void onPrintSuccess(long printId) {
        // The outer listener and its callback are reached through this$1, so both results report
        // to the callback that was captured when the dialog was built.
        OrderActionViewBinder.startPrintingFor(this.this$1.this$0, printId, this.this$1.val$callback);
    }
}
