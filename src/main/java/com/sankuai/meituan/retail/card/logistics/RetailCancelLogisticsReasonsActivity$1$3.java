/*
 * Click handler for the 知道了 button of the notice shown for dialogType 1 and 2: it finishes the
 * host activity captured by the enclosing callback, so the screen closes once the message is
 * acknowledged.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailCancelLogisticsReasonsActivity$1$3 implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailCancelLogisticsReasonsActivity$1 this$1;

    public RetailCancelLogisticsReasonsActivity$1$3(RetailCancelLogisticsReasonsActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.this$1.val$hostActivity.finish();
    }
}
