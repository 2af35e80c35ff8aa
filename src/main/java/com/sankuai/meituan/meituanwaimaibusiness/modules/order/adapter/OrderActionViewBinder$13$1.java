/*
 * Handles the positive button of the dialog shown by OrderActionViewBinder$13. On click it resumes
 * the accept flow by calling OrderActionViewBinder.acceptOrder with the source, context, holder,
 * order and callback stored in that click listener. The dialog and the button index are not
 * inspected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$13$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every accept argument is read through this field at click time, so nothing is copied when
     * the dialog is built.
     */
    public final OrderActionViewBinder$13 this$1;

    public OrderActionViewBinder$13$1(OrderActionViewBinder$13 orderActionViewBinder$13) {
        this.this$1 = orderActionViewBinder$13;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "a44ae9d4d548017d3befd49b1b397516", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "a44ae9d4d548017d3befd49b1b397516", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // This is the same call with the same arguments as the direct path in
            // OrderActionViewBinder$13. Accepting after the dialog therefore behaves exactly like
            // accepting without it.
            OrderActionViewBinder.acceptOrder(this.this$1.this$0, this.this$1.val$source, this.this$1.val$context, this.this$1.val$holder, this.this$1.val$order, this.this$1.val$callback);
        }
    }
}
