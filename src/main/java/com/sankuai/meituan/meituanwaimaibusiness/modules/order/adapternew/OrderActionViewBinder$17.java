/*
 * Click listener for the accept button. Orders that are not isPhfMain() go straight to
 * acceptOrderFlow. For isPhfMain() orders, PhfHelper decides whether a confirmation dialog comes
 * first, and OrderActionViewBinder$17$1 then accepts only on the positive button. When no dialog
 * is needed, the order is accepted directly, the same as any other order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderActionViewBinder$17 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Order val$order;
    public final Context val$context;
    public final String val$action;
    public final OrderActionViewBinder.ViewHolder val$holder;
    public final ViewBinderCallback val$callback;

    public OrderActionViewBinder$17(OrderActionViewBinder this$02, Order order, Context context, String str, OrderActionViewBinder.ViewHolder viewHolder, ViewBinderCallback viewBinderCallback) {
        this.this$0 = this$02;
        this.val$order = order;
        this.val$context = context;
        this.val$action = str;
        this.val$holder = viewHolder;
        this.val$callback = viewBinderCallback;
    }

    @Override
    public final void onClick(View view) {
        // The first and last branches make the same call, so only an isPhfMain() order with the
        // dialog enabled waits for the user.
        if (!this.val$order.isPhfMain()) {
            this.this$0.acceptOrderFlow(this.val$action, this.val$context, this.val$holder, this.val$order, this.val$callback);
        } else if (PhfHelper.shouldShowAcceptDialog()) {
            // The message is built from the order, and the accept call is deferred to the dialog
            // callback.
            PhfHelper.showDialog(this.val$context, PhfHelper.getAcceptConfirmMessage(this.val$order), new OrderActionViewBinder$17$1(this));
        } else {
            this.this$0.acceptOrderFlow(this.val$action, this.val$context, this.val$holder, this.val$order, this.val$callback);
        }
    }
}
