/*
 * Click listener that passes the clicked view's context and the record's express number to
 * copyExpressNo on a new OrderActionHelper.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderActionHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class ReturnInfoHealthItem$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$12(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A fresh helper is built on each click, and only a Context is needed, so no activity
        // lookup or null guard precedes the call.
        new OrderActionHelper().copyExpressNo(view.getContext(), this.val$info.getExpressNumber());
    }
}
