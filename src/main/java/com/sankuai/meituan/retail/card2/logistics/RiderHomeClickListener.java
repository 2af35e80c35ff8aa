/*
 * Opens the homepage of the dispatcher assigned to the order. Every click stores the blacklist
 * close flag and refreshes the card. Navigation follows only when the dispatcher has both a name
 * and an id; otherwise nothing else happens.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;

final class RiderHomeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final OrderLogisticsCard host;
    private final Order order;
    private final OrderLogistics orderLogistics;

    RiderHomeClickListener(OrderLogisticsCard host, OrderLogistics logistics, Order order, Context context) {
        this.host = host;
        this.orderLogistics = logistics;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Written before the dispatcher check, so the flag is set even if the page is not opened.
        SpManager.getInstance().putBooleanValue("file_name_rider_blacklist",
                "key_rider_blacklist_close_status", true);
        host.notifyDataChanged();

        // Navigation needs all four conditions: logistics present, dispatcher present, a non-empty
        // name and a non-null dispatcherId; a dispatcher with a null id stops here.
        if (orderLogistics != null && orderLogistics.dispatcher != null &&
                !TextUtils.isEmpty(orderLogistics.dispatcher.name) && orderLogistics.dispatcher.dispatcherId != null) {
            //传递骑手信息到RetailRiderHomePage
            HashMap map = new HashMap();
            // view_id, name and dispatcherId are sent under orderID, riderName and riderID inside
            // the mtf_data map.
            map.put("orderID", order.view_id);
            map.put("riderName", orderLogistics.dispatcher.name);
            map.put("riderID", orderLogistics.dispatcher.dispatcherId);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://merchant.example/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter")
                    .addParam("mtf_data", map)
                    .open(context);
        }
    }
}
