/*
 * Click listener for the cancel action, built the same way as OrderActionViewBinder$4 but ending
 * in cancelOrder. Orders that are not isPhfMain(), and isPhfMain() orders when the dialog is off,
 * are cancelled at once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderActionViewBinder$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Order val$order;
    public final Context val$context;

    public OrderActionViewBinder$5(OrderActionViewBinder this$02, Order order, Context context) {
        this.this$0 = this$02;
        this.val$order = order;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only an isPhfMain() order with the dialog enabled waits for the user, through
        // OrderActionViewBinder$5$1.
        if (!this.val$order.isPhfMain()) {
            this.this$0.cancelOrder(this.val$context, this.val$order);
        } else if (PhfHelper.shouldShowCancelDialog()) {
            PhfHelper.showDialog(this.val$context, PhfHelper.getCancelConfirmMessage(this.val$order), new OrderActionViewBinder$5$1(this));
        } else {
            this.this$0.cancelOrder(this.val$context, this.val$order);
        }
    }
}
