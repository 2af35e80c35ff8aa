/*
 * Clicking starts a page from a fixed router string, passing the captured order's view_id as the
 * string parameter orderViewId.
 */
package com.sankuai.meituan.retail.card2.title;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderTitleCard$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderTitleCard this$0;
    public final Order val$order;
    public final Context val$context;

    public OrderTitleCard$2(OrderTitleCard orderTitleCard, Order order, Context context) {
        this.this$0 = orderTitleCard;
        this.val$order = order;
        this.val$context = context;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns view_id into text; for example, 12345 becomes "12345". The page
        // starts from the context captured at construction, not from the clicked view's context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_order_infochange&flap_entry=RetailOrderInfoChangePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false").withParam("orderViewId", String.valueOf(this.val$order.view_id)).start(this.val$context);
    }
}
