/*
 * Opens the rider location web page for a return when tapped, sending a click event that carries
 * the order id first.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class RetailReturnInfoVB$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$5(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        // When TextStyleUtils.isEmptyOrNull reports the URL as empty, the tap does nothing and no
        // event is sent.
        if (!TextStyleUtils.isEmptyOrNull(this.returnInfo.getRiderLocH5Url())) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_otprxk5k_mc").addParam("order_id", Long.valueOf(RetailReturnInfoVB.getOrder(this.this$0).view_id)).sendClick();
            // The URL is read from returnInfo again, put under the key "url" on the "/web" route,
            // and launched from the tapped view's context.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", this.returnInfo.getRiderLocH5Url()).launch(v.getContext());
        }
    }
}
