/*
 * Copies the return's express number when tapped, using a new OrderActionHelper for each click and
 * the tapped view's context.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderActionHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class RetailReturnInfoVB$14 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$14(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        // The number is read from returnInfo at click time, so it comes from the object this
        // listener was built with.
        new OrderActionHelper().copyExpressNo(v.getContext(), this.returnInfo.getExpressNumber());
    }
}
