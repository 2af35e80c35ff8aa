/*
 * Confirm listener for agreeing to a goods return that calls the refund helper's agreeReturnGoods
 * for the item's order, passing the record id and a ReturnInfoHealthItem$6$1$1 result callback.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

public final class ReturnInfoHealthItem$6$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem$6 this$1;
    public final FragmentActivity val$activity;

    public ReturnInfoHealthItem$6$1(ReturnInfoHealthItem$6 returnInfoHealthItem$6, FragmentActivity fragmentActivity) {
        this.this$1 = returnInfoHealthItem$6;
        this.val$activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null or empty record id is sent as "0": getRecordId() returning "" sends "0", while
        // "123" is sent unchanged.
        String str = !TextUtils.isEmpty(this.this$1.val$info.getRecordId()) ? this.this$1.val$info.getRecordId() : "0";
        // The activity captured when the dialog opened is reused here, and the order is read at
        // confirm time rather than at click time.
        ReturnInfoHealthItem.getRefundHelper(this.this$1.this$0).agreeReturnGoods(this.val$activity, ReturnInfoHealthItem.getOrder(this.this$1.this$0), str, new ReturnInfoHealthItem$6$1$1(this));
    }
}
