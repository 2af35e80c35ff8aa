/*
 * Click listener that opens RefundByWeightDialogHelper's detail list dialog for the record's
 * refund food item list, hosted by the FragmentActivity behind the clicked view.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class ReturnInfoHealthItem$15 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$15(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity findFragmentActivity = ActivityFinder.findFragmentActivity(view.getContext());
        if (findFragmentActivity == null) {
            // Without a FragmentActivity the dialog has no host, so the click does nothing.
            return;
        }
        // The list goes straight from getRefundFoodItemInfolist to the helper, with no null or
        // empty check made here.
        RefundByWeightDialogHelper.showDetailListDialog(findFragmentActivity, this.val$info.getRefundFoodItemInfolist());
    }
}
