/*
 * Click handler for the send-delivery button that either starts delivery dispatch or tells the
 * user the food has already been sent. The binder is notified first on every click. The order's
 * logistics_status then picks the branch. Dispatch results flow back through the binder's status
 * listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.DeliveryDispatchHelper;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$2 implements View.OnClickListener {
    /**
     * Static hook shared by all instances; a hot patch that sets it can replace onClick.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final Order order;
    public final String extra;
    public final Context context;
    public final OrderLogisticsViewBinder binder;

    public OrderLogisticsViewBinder$2(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order, String str, Context context) {
        this.binder = orderLogisticsViewBinder;
        this.order = order;
        this.extra = str;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // If a patch covers this method, the patched version runs instead and nothing below
        // executes.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "99bdbe592767d87d8074578a4a30dd35", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "99bdbe592767d87d8074578a4a30dd35", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Runs before the status check, so the binder sees the click even when only the toast
        // follows.
        OrderLogisticsViewBinder.onSendDeliveryClick(this.binder);
        // The threshold is strict: a status of 10 or 19 dispatches, while 20 and above shows the
        // already-sent toast.
        if (this.order.logistics_status < 20) {
            // Passing the binder's status listener lets the dispatch outcome update the binder's
            // view.
            DeliveryDispatchHelper.dispatch(this.extra, this.context, this.order, OrderLogisticsViewBinder.getStatusListener(this.binder));
        } else {
            ToastUtils2.show(this.context, PoiLabelHelper.getFormattedLabel(this.context, R.string.toast_food_has_sended, 2));
        }
    }
}
