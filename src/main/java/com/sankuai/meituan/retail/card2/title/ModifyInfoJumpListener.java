package com.sankuai.meituan.retail.card2.title;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Opens the order info-change page with the order's view_id as a string under orderViewId (as in
 * the OrderTitleCard$2 piece). It starts from the captured context, not from the clicked view's.
 */
public final class ModifyInfoJumpListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Order order;
    public final Context context;

    public ModifyInfoJumpListener(Order order, Context context) {
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_order_infochange&flap_entry=RetailOrderInfoChangePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false").withParam("orderViewId", String.valueOf(this.order.view_id)).start(this.context);
    }
}
