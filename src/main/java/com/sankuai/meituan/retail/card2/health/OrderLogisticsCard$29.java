/*
 * Click handler that reports a page-view event and then opens a logistics dialog for the captured
 * order. The store type picks the dialog: medical stores get ThirdLogisticsDialog with
 * OrderLogisticsCard$29$1, and other stores get SelfLogisticsDialog with OrderLogisticsCard$29$2.
 * Both callbacks refresh the card.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.meituan.retail.order.modules.order.logistics.ThirdLogisticsDialog;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsCard$29 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsCard outer;
    public final boolean val$flag;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // the flag selects which of the two click events is reported
        OrderTrackReporter.reportOrderPageView(this.val$flag ? "b_shangou_online_e_2s1c4qf0_mc" : "b_ixvoza_online_e_kps62uv7_mc", this.val$order);
        // The result of getPoiInfo is dereferenced directly, so the card must hold store info
        // before this listener is clicked.
        if (OrderLogisticsCard.getPoiInfo(this.outer).isMedicalPoi()) {
            new ThirdLogisticsDialog().showDialog(this.val$context, this.val$order, new OrderLogisticsCard$29$1(this));
        } else {
            new SelfLogisticsDialog().showLogisticsDialog(this.val$context, this.val$order, new OrderLogisticsCard$29$2(this));
        }
    }

    /**
     * The argument order is card, flag, order, context, which differs from the order the fields
     * are declared in.
     */
    public OrderLogisticsCard$29(OrderLogisticsCard orderLogisticsCard, boolean flag, Order order, Context context) {
        this.outer = orderLogisticsCard;
        this.val$flag = flag;
        this.val$context = context;
        this.val$order = order;
    }
}
