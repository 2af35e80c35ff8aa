/*
 * Opens the weight-refund detail list dialog for the refunded items of one RefundInfo. It uses the
 * FragmentActivity resolved from the clicked view, and a tap from a view without one does nothing.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.wme.orderapi.bean.RefundInfo;

final class WeightRefundClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundOperateCard operateCard;
    private final RefundInfo info;

    WeightRefundClickListener(RefundOperateCard operateCard, RefundInfo info) {
        this.operateCard = operateCard;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        if (activity == null) {
            return;
        }
        // Passes the item list captured when the row was bound, so the dialog shows that row's
        // items.
        RefundByWeightDialogHelper.showDetailListDialog(activity, info.refundFoodItemInfolist);
    }
}
