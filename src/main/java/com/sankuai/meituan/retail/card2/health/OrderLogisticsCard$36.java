/*
 * Click handler that shows a RooDialog with a fixed message and two buttons, then records a remind
 * exposure. The positive button is handled by OrderLogisticsCard$36$2 and the negative one by
 * OrderLogisticsCard$36$1.
 */
package com.sankuai.meituan.retail.card2.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class OrderLogisticsCard$36 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogistics val$logistics;
    public final Order val$order;
    public final OrderLogisticsCard outer;

    public OrderLogisticsCard$36(OrderLogisticsCard orderLogisticsCard, OrderLogistics orderLogistics, Order order) {
        this.outer = orderLogisticsCard;
        this.val$logistics = orderLogistics;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        // Only a riderChanged value of exactly 1 adds the extra leading clause to the message; any
        // other value leaves the prefix empty.
        if (this.val$logistics.riderChanged == 1) {
            str = "已更换骑手，";
        } else {
            str = "";
        }
        new RooDialog.Builder(view.getContext()).setMessage(str + "已为您催促过骑手尽快到店取货，建议联系骑手确认配送进度").setPositiveButton("再等等", new OrderLogisticsCard$36$2(this)).setNegativeButton("联系骑手", new OrderLogisticsCard$36$1(this)).create().show();
        // The exposure is tracked right after show(), whichever button is pressed later.
        OrderLogisticsCard.trackRemindExposure(1, this.val$order);
    }
}
