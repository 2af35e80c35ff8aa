/*
 * Handles a long press by opening the print preview route through Router. It passes the captured
 * order as the "order" extra and navigates from the captured context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$14 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderActionViewBinder this$0;

    public OrderActionViewBinder$14(OrderActionViewBinder orderActionViewBinder, Order order, Context context) {
        this.this$0 = orderActionViewBinder;
        this.val$order = order;
        this.val$context = context;
    }

    @Override
    public final boolean onLongClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ca4041274028659c7a4398c381fd3a44", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            // A present patch supplies the boolean result in place of the default false.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ca4041274028659c7a4398c381fd3a44", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }
        Router.getInstance().build("/waimaie/test/printer/PrintPreviewActivity").withExtra("order", this.val$order).navigate(this.val$context);
        // Returning false reports the long press as not consumed. The view's normal click handling
        // can then still run when the press is released, after navigation has already started.
        return false;
    }
}
