/*
 * Confirm listener for the question dialog that ReturnInfoHealthItem$6 shows when val$agree is
 * false; it calls the refund helper's agreeRefund for the item's order with a
 * ReturnInfoHealthItem$6$2$1 callback.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

public final class ReturnInfoHealthItem$6$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem$6 this$1;
    public final FragmentActivity val$activity;

    public ReturnInfoHealthItem$6$2(ReturnInfoHealthItem$6 returnInfoHealthItem$6, FragmentActivity fragmentActivity) {
        this.this$1 = returnInfoHealthItem$6;
        this.val$activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Unlike ReturnInfoHealthItem$6$1, no record id is sent, only the activity, the order and
        // the callback.
        ReturnInfoHealthItem.getRefundHelper(this.this$1.this$0).agreeRefund(this.val$activity, ReturnInfoHealthItem.getOrder(this.this$1.this$0), new ReturnInfoHealthItem$6$2$1(this));
    }
}
