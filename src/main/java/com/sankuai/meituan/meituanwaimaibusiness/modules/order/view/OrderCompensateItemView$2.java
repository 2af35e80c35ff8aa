/*
 * Handles clicks on the compensation action button of an OrderCompensateItemView. When the view's
 * expired flag is set it only shows a fixed toast. Otherwise it builds a route string from the
 * view's id, whether the view's order has third-party dispatched logistics, and the captured
 * order's cansunStatus, then navigates to it with the view's context. It reaches the view's
 * private state only through the static accessors isExpired, contextOf, viewIdOf and orderOf.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderCompensateItemView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderCompensateItemView outer;
    public final Order order;

    public OrderCompensateItemView$2(OrderCompensateItemView orderCompensateItemView, Order order) {
        this.outer = orderCompensateItemView;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "808fb06d856808be31dbe58c9ad5f782", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "808fb06d856808be31dbe58c9ad5f782");
        } else if (OrderCompensateItemView.isExpired(this.outer)) {
            ToastUtils2.show(OrderCompensateItemView.contextOf(this.outer), "\u5df2\u8fc7\u7533\u8bf7\u8d54\u4ed8\u7684\u6709\u6548\u65f6\u95f4\uff01");
        } else {
            StringBuilder sb = new StringBuilder();
            // Example: viewId 123, no third-party dispatch and cansunStatus 1 give
            // "order_food_compensate&orderViewId=123&isFastDelivery=false&statusCode=1".
            sb.append("order_food_compensate");
            sb.append("&orderViewId=");
            sb.append(OrderCompensateItemView.viewIdOf(this.outer));
            sb.append("&isFastDelivery=");
            // The checks short-circuit, so isFastDelivery is false when the view's order or its
            // orderLogistics is null, and isThirdPartyDispatched only ever receives non-null
            // logistics.
            sb.append(OrderCompensateItemView.orderOf(this.outer) != null && OrderCompensateItemView.orderOf(this.outer).orderLogistics != null && LogisticsDispatchChecks.isThirdPartyDispatched(OrderCompensateItemView.orderOf(this.outer).orderLogistics));
            sb.append("&statusCode=");
            sb.append(this.order.cansunStatus);
            Router.getInstance().build(sb.toString()).navigate(OrderCompensateItemView.contextOf(this.outer));
        }
    }
}
