/*
 * Click handler for cancelling logistics that logs an event and then opens one of two cancel
 * dialogs, chosen from the store's POI info. Each dialog gets a callback that holds this listener
 * and uses it to refresh the card once the dialog reports completion or success.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.meituan.retail.order.modules.order.logistics.ThirdLogisticsDialog;
import com.sankuai.wme.orderapi.bean.Order;

final class CancelLogisticsClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    /**
     * Package-private because ManagedPoiCancelCallback and NonManagedCancelCallback reach the card
     * through it.
     */
    final OrderLogisticsCard host;
    private final boolean flag;
    private final Order order;

    CancelLogisticsClickListener(OrderLogisticsCard host, boolean flag, Order order, Context context) {
        this.host = host;
        this.flag = flag;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // flag only picks which event id is reported; true gives the shangou id, false the other
        // one.
        OrderTrackReporter.reportOrderPageView(flag ? "b_shangou_online_e_2s1c4qf0_mc" : "b_ixvoza_online_e_kps62uv7_mc", order);
        // Medical POIs get ThirdLogisticsDialog with a ManagedPoiCancelCallback; any other POI
        // gets SelfLogisticsDialog with a NonManagedCancelCallback.
        if (OrderLogisticsCard.getPoiInfo(host).isMedicalPoi()) {
            new ThirdLogisticsDialog().showDialog(context, order, new ManagedPoiCancelCallback(CancelLogisticsClickListener.this));
        } else {
            new SelfLogisticsDialog().showLogisticsDialog(context, order, new NonManagedCancelCallback(CancelLogisticsClickListener.this));
        }
    }
}
