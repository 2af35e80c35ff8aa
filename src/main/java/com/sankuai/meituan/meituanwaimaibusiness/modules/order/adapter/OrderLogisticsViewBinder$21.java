/*
 * Click handler for the logistics button that first reports the click, then decides how to
 * proceed. Orders that are not campus orders, or campus orders whose type is not 0, go straight to
 * handleLogistics. Campus orders of type 0 first go through chooseType, and the nested callback
 * continues once a type is picked.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusOrderUtils;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$21 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;
    public final String extra;
    public final OrderLogisticsViewBinder.ViewHolder holder;

    public OrderLogisticsViewBinder$21(OrderLogisticsViewBinder binder, Order order, Context context, OrderLogisticsViewBinder.ViewHolder viewHolder, String str) {
        this.binder = binder;
        this.order = order;
        this.context = context;
        this.holder = viewHolder;
        this.extra = str;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "fbb2b6f9cd2894b377e8f31c8c179b8b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "fbb2b6f9cd2894b377e8f31c8c179b8b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // order.orderLogistics and its status must be non-null, since intValue() unboxes status
        // before any branch is taken.
        OrderLogisticsViewBinder.reportLogisticsClick(this.binder, this.order.view_id, this.order.orderLogistics.status.intValue());
        // Trace: a non-campus order takes the first branch; a campus order of type 1 also does;
        // only a campus order of type 0 reaches chooseType.
        if (!CampusOrderUtils.isCampusOrder(this.order) || CampusOrderUtils.getCampusType(this.order) != 0) {
            OrderLogisticsViewBinder.handleLogistics(this.context, this.order, this.extra, OrderLogisticsViewBinder.getStatusListener(this.binder), this.holder);
        } else {
            // The callback keeps a reference to this handler, so the holder and order seen at
            // click time are used after the choice.
            OrderLogisticsViewBinder.chooseType(this.binder, this.context, this.order, new OrderLogisticsViewBinder$21$1(this));
        }
    }
}
