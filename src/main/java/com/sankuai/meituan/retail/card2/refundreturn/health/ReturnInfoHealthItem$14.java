/*
 * Click listener that forwards the clicked view and the captured return record to
 * ReturnInfoHealthItem.handleReturnInfoClick for the owning item.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class ReturnInfoHealthItem$14 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$14(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // ReturnInfoHealthItem$16 makes this same call and then also records the intro as seen and
        // hides it; this listener leaves the intro views untouched.
        ReturnInfoHealthItem.handleReturnInfoClick(this.this$0, view, this.val$info);
    }
}
