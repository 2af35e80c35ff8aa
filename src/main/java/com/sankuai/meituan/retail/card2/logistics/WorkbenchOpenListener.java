/*
 * Click handler that opens the logistics report for the order through OrderLogisticsNavigator.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.wme.orderapi.bean.Order;

final class WorkbenchOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderLogisticsCard host;

    private final Context context;
    private final Order order;

    WorkbenchOpenListener(OrderLogisticsCard host, Context context, Order order) {
        this.host = host;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // Only the context and order are handed to the navigator; the navigator decides how the
        // report page is opened.
        OrderLogisticsNavigator.openLogisticsReport(context, order);
    }
}
