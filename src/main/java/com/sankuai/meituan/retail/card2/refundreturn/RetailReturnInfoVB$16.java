/*
 * Forwards a tap to RetailReturnInfoVB.openFreeRefundDialog with the outer card, the tapped view
 * and the return info captured when the listener was built, so that method decides everything the
 * tap shows.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class RetailReturnInfoVB$16 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$16(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        RetailReturnInfoVB.openFreeRefundDialog(this.this$0, v, this.returnInfo);
    }
}
