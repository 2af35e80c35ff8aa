/*
 * Click handler that opens SelfLogisticsDialog's confirm-send dialog for the order.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.wme.orderapi.bean.Order;

final class LogisticsOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;
    private final Context context;
    private final Order order;

    LogisticsOpenListener(OrderLogisticsCard host, Context context, Order order) {
        this.host = host;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog helper is created per click and no callback is given, so the card is not
        // refreshed from here.
        new SelfLogisticsDialog().showConfirmSendDialog(context, order);
    }
}
