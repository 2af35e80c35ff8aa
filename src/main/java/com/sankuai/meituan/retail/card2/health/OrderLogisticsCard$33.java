/*
 * Click handler used while reminding is still locked. It computes the time left until
 * remindEnableTime and, if any remains, shows a countdown toast and records a remind exposure.
 */
package com.sankuai.meituan.retail.card2.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderLogisticsCard$33 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogistics val$logistics;
    public final Order val$order;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$33(OrderLogisticsCard orderLogisticsCard, OrderLogistics orderLogistics, Order order) {
        this.outer = orderLogisticsCard;
        this.val$logistics = orderLogistics;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // remindEnableTime is in seconds and is scaled to milliseconds before server time is
        // subtracted. For example, an enable time of 1,000,060 s and a server time of
        // 1,000,000,000 ms leave 60,000 ms.
        long serverTimeMillis = (this.val$logistics.remindEnableTime * 1000L) - TimeUtil2.getServerTimeMillis();
        // At zero or below nothing happens: there is no toast and no tracking.
        if (serverTimeMillis > 0) {
            String formatRemainingTime = this.outer.refreshItem(serverTimeMillis);
            // The toast is shown only when the template contains the $countdown$ placeholder,
            // which is replaced by the string refreshItem returns.
            if (this.val$logistics.orderRemindToast != null && this.val$logistics.orderRemindToast.contains("$countdown$")) {
                ToastUtils2.showGlobalToast(this.val$logistics.orderRemindToast.replace("$countdown$", formatRemainingTime));
            }
            OrderLogisticsCard.trackRemindExposure(1, this.val$order);
        }
    }
}
