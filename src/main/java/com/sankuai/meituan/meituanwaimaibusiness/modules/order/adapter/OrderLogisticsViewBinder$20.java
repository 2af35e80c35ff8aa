/*
 * Click handler that shows rider privacy information for an order. It only does so when the order
 * has logistics with a dispatcher and the context is a BaseActivity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DispatcherService;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$20 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;

    public OrderLogisticsViewBinder$20(OrderLogisticsViewBinder binder, Order order, Context context) {
        this.binder = binder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // A matching patch handles the click instead, and because the next branch is an else-if,
        // the privacy call is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a6e0dd4cfd1d4fa57bf9f462803d7380", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a6e0dd4cfd1d4fa57bf9f462803d7380", new Class[]{View.class}, Void.TYPE);
        } else if (this.order.orderLogistics != null && this.order.orderLogistics.dispatcher != null && (this.context instanceof BaseActivity)) {
            DispatcherService.showRiderPrivacy((BaseActivity) this.context, this.order);
        }
    }
}
