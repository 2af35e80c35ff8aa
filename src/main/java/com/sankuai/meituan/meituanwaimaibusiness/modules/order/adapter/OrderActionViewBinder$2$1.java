/*
 * Relays print progress for one order back to the binder and to the callback held by
 * OrderActionViewBinder$2. The start of printing hands the order id and the callback to
 * OrderActionViewBinder.startPrinting. Each percentage update goes straight to the callback's
 * setPrintProgress. Step for step it matches OrderActionViewBinder$1$1, differing only in the
 * object it reads the binder and callback from. Each method defers to PatchProxy first when a
 * patch is present.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.print.PrintProgressListener;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$2$1 implements PrintProgressListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The binder and callback are reached through this field each time an event arrives, not
     * copied at construction.
     */
    public final OrderActionViewBinder$2 this$1;

    public OrderActionViewBinder$2$1(OrderActionViewBinder$2 orderActionViewBinder$2) {
        this.this$1 = orderActionViewBinder$2;
    }

    @Override
    public final void onPrintStarted(long orderId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "6a8449962e9b118f56261a0c37733a20", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "6a8449962e9b118f56261a0c37733a20", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The order id comes from the print service unchanged. It is not checked against any order
        // held by OrderActionViewBinder$2.
        OrderActionViewBinder.startPrinting(this.this$1.this$0, orderId, this.this$1.val$callback);
    }

    @Override
    public final void onPrintProgress(int percent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, "84bc68f06c4313cfd8efb1cf9824e33c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, "84bc68f06c4313cfd8efb1cf9824e33c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Progress is forwarded unchanged, so its range and ordering are whatever the print
        // service reports.
        this.this$1.val$callback.setPrintProgress(percent);
    }
}
