/*
 * Rx action that dismisses the captured progress dialog. OrderActionViewBinder$12 attaches it with
 * doOnUnsubscribe, so the dialog closes when the customer-service info request's subscription
 * ends.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.ProgressDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.ProgressDialogUtil;

import rx.functions.Action0;

public final class OrderActionViewBinder$12$1 implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$12 this$1;
    /**
     * This is the dialog that OrderActionViewBinder$12 shows just before it starts the request.
     * This action only dismisses it.
     */
    public final ProgressDialog val$progressDialog;

    public OrderActionViewBinder$12$1(OrderActionViewBinder$12 this$12, ProgressDialog progressDialog) {
        this.this$1 = this$12;
        this.val$progressDialog = progressDialog;
    }

    @Override
    public final void call() {
        ProgressDialogUtil.dismissDialog(this.val$progressDialog);
    }
}
