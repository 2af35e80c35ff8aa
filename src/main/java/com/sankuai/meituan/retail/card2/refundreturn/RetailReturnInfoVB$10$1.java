/*
 * Positive-button listener of the in-delivery agree dialog: it sends the agree refund-and-return
 * request for the card's order and passes the result to RetailReturnInfoVB$10$1$1.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailReturnInfoVB$10$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final RetailReturnInfoVB$10 parent;

    public RetailReturnInfoVB$10$1(RetailReturnInfoVB$10 parent, FragmentActivity fragmentActivity) {
        this.parent = parent;
        // The activity is kept so the result callback can show the failure dialog on the same
        // screen.
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RetailReturnInfoVB.getRefundServer(this.parent.this$0).agreeRefundAndReturn(this.activity, RetailReturnInfoVB.getOrder(this.parent.this$0), new RetailReturnInfoVB$10$1$1(this));
    }
}
