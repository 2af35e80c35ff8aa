/*
 * Opens the detail page for the order named in a push message when a dialog button is clicked. The
 * route depends on the current store: a retail store gets the /retail/order/detail route, while
 * any other store, or no store at all, gets a fixed deep-link URI. Both routes receive
 * wm_order_view_id as a decimal string under orderViewId and start from the context stored at
 * construction.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.content.Context;
import android.content.DialogInterface;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.push.PushMessage;

public final class OrderDetailClickListener implements DialogInterface.OnClickListener {
    private final PushMessage message;
    private final Context context;

    public OrderDetailClickListener(PushMessage message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Poi poi = PoiManager.getInstance().getPoi();
        boolean isRetail = poi != null && poi.isRetail();
        String url = isRetail ?
                "/retail/order/detail"
                : "itakeawaybiz://waimaieapi.example/mtf?mtf_page=order/detail&moduleName=waimai_e_flutter_order";
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                .putParam("orderViewId", String.valueOf(message.wm_order_view_id))
                .start(context);
    }
}
