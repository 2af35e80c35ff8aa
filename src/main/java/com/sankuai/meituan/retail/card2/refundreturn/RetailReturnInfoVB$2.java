/*
 * Opens the refund-by-weight detail list dialog for the return's refunded food items when tapped.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class RetailReturnInfoVB$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$2(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        // If no FragmentActivity is found for the view's context, nothing is shown; the item list
        // is read from returnInfo only after this check, at tap time.
        if (activity != null) {
            RefundByWeightDialogHelper.showDetailListDialog(activity, this.returnInfo.getRefundFoodItemInfolist());
        }
    }
}
