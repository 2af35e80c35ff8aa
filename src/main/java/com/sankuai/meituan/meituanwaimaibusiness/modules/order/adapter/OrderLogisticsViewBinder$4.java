/*
 * Click listener that hands its stored order to the binder's handleOrderOption, which does the
 * actual work.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$4 implements View.OnClickListener {
    /**
     * Static and shared; setting it lets a hot patch intercept onClick for every instance.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final OrderLogisticsViewBinder binder;
    public final Order order;

    public OrderLogisticsViewBinder$4(OrderLogisticsViewBinder binder, Order order) {
        this.binder = binder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // If a patch covers this method, it runs in place of the forward below, which is then
        // skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7caf98074e2263bad937ce1d905ebfa5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7caf98074e2263bad937ce1d905ebfa5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        OrderLogisticsViewBinder.handleOrderOption(this.binder, this.order);
    }
}
