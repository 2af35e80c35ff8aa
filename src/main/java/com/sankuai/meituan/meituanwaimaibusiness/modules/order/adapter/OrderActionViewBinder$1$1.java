/*
 * Relays the progress of one print job back to the binder and to the order's action callback. When
 * printing starts, the order id goes to OrderActionViewBinder.startPrinting together with the
 * callback held by the click listener that created this object. Each percentage update goes
 * straight to that callback's setPrintProgress. Both methods first offer the call to PatchProxy
 * and return early when a patch takes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.print.PrintProgressListener;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$1$1 implements PrintProgressListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the click listener that built this object. Both methods reach the binder and the
     * callback through it at event time, so this class holds no copies of its own.
     */
    public final OrderActionViewBinder$1 this$1;

    public OrderActionViewBinder$1$1(OrderActionViewBinder$1 orderActionViewBinder$1) {
        this.this$1 = orderActionViewBinder$1;
    }

    @Override
    public final void onPrintStarted(long orderId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "e17f5ddf8245c914e3b20c398cb7b164", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "e17f5ddf8245c914e3b20c398cb7b164", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The id comes from the print service and is passed on as is. It is not compared with the
        // order that the click listener was built for.
        OrderActionViewBinder.startPrinting(this.this$1.this$0, orderId, this.this$1.val$callback);
    }

    @Override
    public final void onPrintProgress(int percent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, "bad050ed9d2f34811a47a64fc3bd0831", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, "bad050ed9d2f34811a47a64fc3bd0831", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The percent reaches the callback exactly as the print service reports it. It is not
        // clamped to any range and not filtered for order.
        this.this$1.val$callback.setPrintProgress(percent);
    }
}
