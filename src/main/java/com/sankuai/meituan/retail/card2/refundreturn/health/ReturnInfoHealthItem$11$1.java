package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Confirm listener for the only-refund dialog that asks the item's refund helper to agree the
 * refund for the item's current order, with a ReturnInfoHealthItem$11$1$1 callback for the result.
 */
public final class ReturnInfoHealthItem$11$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem$11 this$1;
    /**
     * Activity resolved by ReturnInfoHealthItem$11 before the dialog opened; used both for the
     * request and, later, for handling its response.
     */
    public final FragmentActivity val$activity;

    public ReturnInfoHealthItem$11$1(ReturnInfoHealthItem$11 returnInfoHealthItem$11, FragmentActivity fragmentActivity) {
        this.this$1 = returnInfoHealthItem$11;
        this.val$activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button arguments are ignored, so any button wired to this listener starts
        // the same request.
        ReturnInfoHealthItem.getRefundHelper(this.this$1.this$0).agreeRefund(this.val$activity, ReturnInfoHealthItem.getOrder(this.this$1.this$0), new ReturnInfoHealthItem$11$1$1(this));
    }
}
