/*
 * Handles a dialog button click by printing one order. It fetches the print service from
 * OrderApiFactory and, when one is returned, asks it to print the captured order in the captured
 * context. It passes a progress listener that reports back through the captured callback. The
 * binder, context, order and callback are fixed at construction and are shared with that listener,
 * which reads the binder and callback through this object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.wme.orderapi.OrderApiFactory;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This class never uses the callback itself. Only the progress listener created on click reads
     * it, to report the start and progress of printing.
     */
    public final ViewBinderController.OrderActionCallback val$callback;
    public final Context val$context;
    public final Order val$order;
    public final OrderActionViewBinder this$0;

    public OrderActionViewBinder$1(OrderActionViewBinder orderActionViewBinder, Context context, Order order, ViewBinderController.OrderActionCallback orderActionCallback) {
        this.this$0 = orderActionViewBinder;
        this.val$context = context;
        this.val$order = order;
        this.val$callback = orderActionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        // A present patch receives the dialog and button index, and the print step below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "be7db8d6c98c62a9d9cfebf833782e20", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "be7db8d6c98c62a9d9cfebf833782e20", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        IPrint print = OrderApiFactory.getPrint();
        // A null print service ends the click silently. No print job starts, the callback is not
        // called and no error is shown.
        if (print != null) {
            // A new listener is created on each click, so every print job reports through its own
            // instance. The dialog and button index are never inspected, so any button this
            // handler is attached to starts printing.
            print.printOrder(this.val$context, this.val$order, new OrderActionViewBinder$1$1(this));
        }
    }
}
