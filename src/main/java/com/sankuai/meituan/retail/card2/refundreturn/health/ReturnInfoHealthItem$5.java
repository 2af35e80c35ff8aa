/*
 * Click listener that opens the record's rider location web page: when the H5 url is present it
 * sends a click analytics event carrying the order's view_id and routes to the /web page with that
 * url.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class ReturnInfoHealthItem$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$5(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null or empty url ends the click with neither an analytics event nor navigation.
        if (TextStyleUtils.isEmptyOrNull(this.val$info.getRiderLocH5Url())) {
            return;
        }
        // The order's view_id is boxed as a Long for the order_id parameter before the click event
        // is sent.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_otprxk5k_mc").addParam("order_id", Long.valueOf(ReturnInfoHealthItem.getOrder(this.this$0).view_id)).sendClick();
        // Navigation starts from the clicked view's context directly, with no FragmentActivity
        // lookup.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withString("url", this.val$info.getRiderLocH5Url()).navigate(view.getContext());
    }
}
