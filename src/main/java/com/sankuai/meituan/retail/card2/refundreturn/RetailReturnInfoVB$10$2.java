/*
 * Positive-button listener of the normal agree-return dialog: it calls agreeReturn on the refund
 * server for the card's order, and RetailReturnInfoVB$10$2$1 receives the result.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailReturnInfoVB$10$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final RetailReturnInfoVB$10 parent;

    public RetailReturnInfoVB$10$2(RetailReturnInfoVB$10 parent, FragmentActivity fragmentActivity) {
        this.parent = parent;
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getRefundServer and getOrder are read at click time, so the request uses the order the
        // outer RetailReturnInfoVB holds when the button is pressed.
        RetailReturnInfoVB.getRefundServer(this.parent.this$0).agreeReturn(this.activity, RetailReturnInfoVB.getOrder(this.parent.this$0), new RetailReturnInfoVB$10$2$1(this));
    }
}
