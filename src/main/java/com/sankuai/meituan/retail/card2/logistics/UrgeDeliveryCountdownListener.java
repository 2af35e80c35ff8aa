/*
 * Click handler used before urging is allowed. It computes the time left until
 * logistics.remindEnableTime. If time remains, it reports a monitor entry, shows the remind toast
 * with the formatted remaining time, and notifies an order change of type 1.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.ToastUtils2;

final class UrgeDeliveryCountdownListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;
    private final OrderLogistics logistics;
    private final Order order;

    UrgeDeliveryCountdownListener(OrderLogisticsCard orderCard, OrderLogistics logistics, Order order) {
        this.orderCard = orderCard;
        this.logistics = logistics;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // remindEnableTime is treated as seconds and scaled to milliseconds before subtracting
        // server time. For example, 100 s against a server time of 40000 ms leaves 60000 ms.
        long countDownInterval = this.logistics.remindEnableTime * 1000L - TimeUtil2.getServerTimeMillis();
        // At zero or below, the click does nothing at all, not even the monitor report.
        if (countDownInterval <= 0L) {
            return;
        } else {
            RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", true);
            String duration = OrderLogisticsCard.formatDuration(this.orderCard, countDownInterval);
            // The toast appears only when the template contains "$countdown$", and every
            // occurrence is replaced by the duration.
            if (this.logistics.orderRemindToast != null && this.logistics.orderRemindToast.contains("$countdown$")) {
                ToastUtils2.showToast(this.logistics.orderRemindToast.replace("$countdown$", duration));
            }

            // This runs even when no toast was shown.
            OrderLogisticsCard.notifyOrderChanged(1, this.order);
        }
    }
}
