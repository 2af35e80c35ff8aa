/*
 * Positive-button listener of the agree dialog that carries the agree content: it sends
 * agreeReturnGoods for the card's order along with the return's record id.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailReturnInfoVB$6$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final RetailReturnInfoVB$6 parent;

    public RetailReturnInfoVB$6$1(RetailReturnInfoVB$6 parent, FragmentActivity fragmentActivity) {
        this.parent = parent;
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null or empty record id is sent as "0"; for example, "" becomes "0", while "123" is
        // sent unchanged.
        String recordId = !TextUtils.isEmpty(this.parent.returnInfo.getRecordId()) ? this.parent.returnInfo.getRecordId() : "0";
        RetailReturnInfoVB.getRefundServer(this.parent.this$0).agreeReturnGoods(this.activity, RetailReturnInfoVB.getOrder(this.parent.this$0), recordId, new RetailReturnInfoVB$6$1$1(this));
    }
}
