/*
 * Dialog button handler that opens an order's detail page. It picks the page by whether the
 * current store is retail and passes the order's view id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.PushMessage;

public final class OrderDetailClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PushMessage message;
    public final Context context;

    public OrderDetailClickListener(PushMessage message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        String orderDetailUrl = "/retail/order/detail";
        Poi poi = PoiManager.getInstance().getPoi();

        // A missing poi also selects the non-retail page, so isRetail is never called on null.
        if (poi == null || !poi.isRetail()) {
            // Non-retail or unknown stores go to a Flutter order detail page, given as a full
            // scheme URL rather than a path.
            orderDetailUrl = "itakeawaybiz://app.example/mtf?mtf_page=order/detail&moduleName=waimai_e_flutter_order";
        }
        // The view id is sent as a string under orderViewId, and this handler does not dismiss the
        // dialog.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), orderDetailUrl)
                .putString("orderViewId", String.valueOf(message.wm_order_view_id))
                .open(context);
    }
}
