/*
 * Positive-button listener of the only-refund dialog: it calls agreeRefund for the card's order
 * and hands itself to RetailReturnInfoVB$11$1$1. That callback reaches the stored activity and the
 * outer card through this parent chain.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailReturnInfoVB$11$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final RetailReturnInfoVB$11 parent;

    public RetailReturnInfoVB$11$1(RetailReturnInfoVB$11 parent, FragmentActivity fragmentActivity) {
        this.parent = parent;
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RetailReturnInfoVB.getRefundServer(this.parent.this$0).agreeRefund(this.activity, RetailReturnInfoVB.getOrder(this.parent.this$0), new RetailReturnInfoVB$11$1$1(this));
    }
}
