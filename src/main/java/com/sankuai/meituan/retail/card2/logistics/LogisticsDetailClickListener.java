/*
 * Shows the order history dialog for a logistics record, keyed by the record's id as a string.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.OrderHistoryDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

final class LogisticsDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;

    private final Context context;
    /**
     * Must be non-null by the time of the click, since its id is read without a check.
     */
    private final OrderLogistics logistics;
    private final Order order;

    LogisticsDetailClickListener(OrderLogisticsCard host, Context context, OrderLogistics logistics, Order order) {
        this.host = host;
        this.context = context;
        this.logistics = logistics;
        this.order = order;
    }


    @Override
    public final void onClick(View v) {
        // context is cast to Activity, so the listener must be built with an Activity context; a
        // numeric id such as 42 is passed as "42".
        OrderHistoryDialog.showOrderHistory((Activity) context, String.valueOf(logistics.id), order);
    }
}
