/*
 * Long-press listener that opens the print preview page route, passing the captured order as the
 * "order" extra.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;

public final class OrderActionViewBinder$2 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Order val$order;
    public final Context val$context;

    public OrderActionViewBinder$2(OrderActionViewBinder this$02, Order order, Context context) {
        this.this$0 = this$02;
        this.val$order = order;
        this.val$context = context;
    }

    @Override
    public final boolean onLongClick(View v) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/waimaie/test/printer/PrintPreviewActivity").putExtra("order", this.val$order).start(this.val$context);
        // Returning false leaves the long press unconsumed, so Android may still deliver a normal
        // click to the same view.
        return false;
    }
}
