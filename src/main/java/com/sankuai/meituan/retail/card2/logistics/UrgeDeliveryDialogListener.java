/*
 * Click handler that reports a monitor entry and shows a dialog saying the rider was urged. The
 * dialog's wait and contact buttons are wired to WaitRiderDialogListener and
 * ContactRiderDialogListener. It then notifies an order change of type 1.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

final class UrgeDeliveryDialogListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;
    /**
     * Package-visible so ContactRiderDialogListener can read the logistics and order.
     */
    final OrderLogistics logistics;
    final Order order;

    UrgeDeliveryDialogListener(OrderLogisticsCard orderCard, OrderLogistics logistics, Order order) {
        this.orderCard = orderCard;
        this.logistics = logistics;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", true);
        // A riderChanged value of 1 adds a rider-changed prefix to the message; any other value
        // leaves only the base text.
        String message = (this.logistics.riderChanged == 1 ? "已更换骑手，" : "") + "已为您催促过骑手尽快到店取货，建议联系骑手确认配送进度";
        (new RooDialog.Builder(v.getContext())).setMessage(message).setPositiveButton("再等等", new WaitRiderDialogListener(this)).setNegativeButton("联系骑手", new ContactRiderDialogListener(this)).create().show();
        // This runs right after show() returns, not when a button is pressed.
        OrderLogisticsCard.notifyOrderChanged(1, this.order);
    }
}
