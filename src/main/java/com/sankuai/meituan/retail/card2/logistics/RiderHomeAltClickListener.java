/*
 * Opens the homepage of the order's rider. Each click first marks the rider blacklist banner as
 * closed in preferences and refreshes the card. It then navigates only if the logistics data names
 * a dispatcher with an id; otherwise the click ends after the refresh.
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

final class RiderHomeAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final OrderLogisticsCard host;
    private final Order order;
    private final OrderLogistics orderLogistics;

    RiderHomeAltClickListener(OrderLogisticsCard host, OrderLogistics logistics, Order order, Context context) {
        this.host = host;
        this.orderLogistics = logistics;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Done before the rider check, so the banner is marked closed even when no navigation
        // follows.
        SpManager.getInstance().putBooleanValue("file_name_rider_blacklist",
                "key_rider_blacklist_close_status", true);
        host.notifyDataChanged();

        // A null logistics record or dispatcher, an empty name or a null dispatcherId each skip
        // navigation, e.g. a dispatcher with name "" and any id.
        if (orderLogistics != null && orderLogistics.dispatcher != null &&
                !TextUtils.isEmpty(orderLogistics.dispatcher.name) && orderLogistics.dispatcher.dispatcherId != null) {
            //传递骑手信息到RetailRiderHomePage
            HashMap map = new HashMap();
            // The map keys orderID, riderName and riderID are what the route carries as mtf_data.
            map.put("orderID", order.view_id);
            map.put("riderName", orderLogistics.dispatcher.name);
            map.put("riderID", orderLogistics.dispatcher.dispatcherId);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://merchant.example/mtf?mtf_page=flap&flap_id=retail_order_rider_homepage&flap_entry=RetailRiderHomePage&moduleName=reco_sc_e_flutter")
                    .addParam("mtf_data", map)
                    .open(context);
        }
    }
}
