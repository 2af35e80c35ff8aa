/*
 * Handles a tap on the delivery dispatch action, choosing by the order's logistics_status. Below
 * 20 it hands the extra string, context, order and callback to DeliveryDispatchHelper and then
 * notifies the binder. At 20 or above it only shows a toast built from a formatted label string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.util.DeliveryDispatchHelper;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder binder;
    public final Order order;
    public final String extra;
    public final Context context;
    public final ViewBinderController.OrderActionCallback callback;

    public OrderActionViewBinder$5(OrderActionViewBinder orderActionViewBinder, Order order, String str, Context context, ViewBinderController.OrderActionCallback orderActionCallback) {
        this.binder = orderActionViewBinder;
        this.order = order;
        this.extra = str;
        this.context = context;
        this.callback = orderActionCallback;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched body, when present, takes the place of both branches, since they sit in the
        // same if-else chain.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "116db69efa3face133adcbe1a870bcef", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "116db69efa3face133adcbe1a870bcef", new Class[]{View.class}, Void.TYPE);
        } else if (this.order.logistics_status < 20) {
            // For example, a status of 10 reaches this branch, while 20 falls through to the
            // toast.
            DeliveryDispatchHelper.dispatch(this.extra, this.context, this.order, this.callback);
            // The binder is told of the click only after the dispatch call returns.
            OrderActionViewBinder.onDispatchClick(this.binder);
        } else {
            ToastUtils2.show(PoiLabelHelper.getFormattedLabel(this.context, R.string.toast_food_has_sended, 2));
        }
    }
}
