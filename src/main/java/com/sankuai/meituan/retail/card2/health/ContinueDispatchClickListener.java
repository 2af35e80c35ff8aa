/*
 * Dialog button handler that, when pressed, asks the logistics card to request dispatch delivery
 * for the captured order with the flag set to true, and then closes the dialog.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * 确认点击事件
 */
public final class ContinueDispatchClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderLogisticsCard card;
    private final Context context;
    private final Order order;

    public ContinueDispatchClickListener(final OrderLogisticsCard card, final Context context, final Order order) {
        this.card = card;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The dispatch request is started before the dialog is dismissed, using the card, context
        // and order captured at construction.
        OrderLogisticsCard.requestDispatchDelivery(this.card, this.context, this.order, true);
        dialogInterface.dismiss();
    }
}
