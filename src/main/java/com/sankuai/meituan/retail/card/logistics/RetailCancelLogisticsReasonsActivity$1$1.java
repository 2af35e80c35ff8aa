/*
 * Click handler for the 确定 button of the dialog shown for dialogType 3. It resends the
 * cancellation through the enclosing activity's cancelLogisticsConfirm, with the same reason,
 * order, remark and network tag, but with haveShowDebitTips set to 1.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailCancelLogisticsReasonsActivity$1$1 implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailCancelLogisticsReasonsActivity$1 this$1;
    public final String val$netWorkTag;

    public RetailCancelLogisticsReasonsActivity$1$1(RetailCancelLogisticsReasonsActivity$1 this$1, String netWorkTag) {
        this.this$1 = this$1;
        this.val$netWorkTag = netWorkTag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.this$1.this$0.cancelLogisticsConfirm(this.val$netWorkTag, this.this$1.val$reasonCode, this.this$1.val$reasonContent, this.this$1.val$hostActivity, this.this$1.val$order, this.this$1.val$remark, 1);
    }
}
