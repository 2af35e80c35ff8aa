/*
 * Positive-button listener of the plain agree dialog: it calls agreeRefund, not a return call, for
 * the card's order, and RetailReturnInfoVB$6$2$1 handles the result.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailReturnInfoVB$6$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final RetailReturnInfoVB$6 parent;

    public RetailReturnInfoVB$6$2(RetailReturnInfoVB$6 parent, FragmentActivity fragmentActivity) {
        this.parent = parent;
        // The activity is stored so the callback can pass it on to parseRefundResponse.
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RetailReturnInfoVB.getRefundServer(this.parent.this$0).agreeRefund(this.activity, RetailReturnInfoVB.getOrder(this.parent.this$0), new RetailReturnInfoVB$6$2$1(this));
    }
}
