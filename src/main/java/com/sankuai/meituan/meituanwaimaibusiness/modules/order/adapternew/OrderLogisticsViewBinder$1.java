/*
 * Handles a click on an order's logistics title. It opens a routed page that carries a title and
 * content text, then reports the click with the order's view id and its wm_poi_id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsViewBinder$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder.ViewHolder val$holder;
    public final OrderLogisticsViewBinder this$0;
    public final String val$orderViewId;
    public final Order val$order;

    public OrderLogisticsViewBinder$1(
            OrderLogisticsViewBinder orderLogisticsViewBinder,
            OrderLogisticsViewBinder.ViewHolder viewHolder,
            String str,
            Order order
                     ) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$holder = viewHolder;
        this.val$orderViewId = str;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        // Title and content are read from string resources through the app context, but the page
        // is opened with the holder's context. The holder must therefore carry a context that can
        // start the page.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=atmos_desc_dialog&flap_entry=OrderAtmosDescDialog&moduleName=waimai_e_flutter_order&mtf_opaque=false")
                .putParam("title", AppEnv.getAppContext().getString(R.string.order_pressure_title))
                .putParam("content", AppEnv.getAppContext().getString(R.string.order_pressure_content)).open(this.val$holder.context);
        // The report is sent after the route call. wm_poi_id is passed through String.valueOf, so
        // a numeric id of 1001 is sent as "1001".
        OrderBinderUtil.clickOrderTitle(this.val$holder.context, this.val$orderViewId, String.valueOf(this.val$order.wm_poi_id));
    }
}
