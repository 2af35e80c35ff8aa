/*
 * Click handler that opens the logistics map screen through the app Router, attaching the order
 * under the key "order". It then tells the binder that the map was opened.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$5 implements View.OnClickListener {
    /**
     * Static and shared across instances; a hot patch can set it to replace onClick.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final OrderLogisticsViewBinder binder;
    public final Order order;

    public OrderLogisticsViewBinder$5(OrderLogisticsViewBinder binder, Order order) {
        this.binder = binder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5bdce0019431b663a9c1bbabaeeec526", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5bdce0019431b663a9c1bbabaeeec526", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Navigation starts from the binder's own context, not from the clicked view's context.
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/map/logisticMap/LogisticMapActivity").with("order", this.order).navigate(this.binder.context);
        // Called only after navigate returns; if navigation throws, the binder is never told.
        OrderLogisticsViewBinder.onMapOpened(this.binder);
    }
}
