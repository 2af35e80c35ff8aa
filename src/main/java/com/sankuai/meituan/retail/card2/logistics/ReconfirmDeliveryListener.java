/*
 * Dialog button handler that calls OrderLogisticsCard.dispatchDelivery2 with true for the stored
 * card, context and order, then dismisses the dialog.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.content.DialogInterface;

import com.sankuai.wme.orderapi.bean.Order;

final class ReconfirmDeliveryListener implements DialogInterface.OnClickListener {

    private final OrderLogisticsCard orderCard;

    private final Context context;

    private final Order order;

    ReconfirmDeliveryListener(OrderLogisticsCard orderCard, Context context, Order order) {
        this.orderCard = orderCard;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dispatch comes first, so the dialog closes only after the call returns, and an exception
        // thrown here leaves it open.
        OrderLogisticsCard.dispatchDelivery2(this.orderCard, this.context, this.order, true);
        dialog.dismiss();
    }
}
