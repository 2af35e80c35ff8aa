/*
 * Shows the by-weight refund detail dialog for one refund record when its weight-detail link is
 * tapped. RefundByWeightDialogHelper receives the tapped view's context and the refund's goods
 * list.
 */
package com.sankuai.meituan.retail.card.refund;

import android.view.View;

import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.wme.orderapi.bean.RefundInfo;

public final class WeightRefundClickListener implements View.OnClickListener {

    private final RefundInfo info;
    private final RefundAdapter adapter;

    public WeightRefundClickListener(RefundAdapter adapter, RefundInfo refundInfo) {
        this.adapter = adapter;
        this.info = refundInfo;
    }

    @Override
    public final void onClick(View v) {
        RefundByWeightDialogHelper.showDetailListDialog(v.getContext(), info.refundFoodItemInfolist);
    }

}
