/*
 * Confirm listener for the PhfHelper dialog that $12 shows for orders where isPhfMain is true. It
 * ignores which button fired it and the dialog itself.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderLogisticsViewBinder$12$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder$12 this$1;

    public OrderLogisticsViewBinder$12$1(OrderLogisticsViewBinder$12 orderLogisticsViewBinder$12) {
        this.this$1 = orderLogisticsViewBinder$12;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The binder, context and order all come from the enclosing $12 listener. This is the same
        // call that $12$2 makes for the other dialog.
        OrderLogisticsViewBinder.requestLogisticSelfService(
                this.this$1.this$0, this.this$1.val$context, this.this$1.val$order);
    }
}
