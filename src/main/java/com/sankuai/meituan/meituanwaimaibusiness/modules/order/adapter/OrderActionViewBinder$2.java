/*
 * Handles a tap on an order's print action: it first hands the order and the binder's print extra
 * to the binder's print-click handling, then either starts printing or asks about the delivery
 * time. Printing goes ahead when the order has no positive delivery_btime or that time is already
 * due. In that case the callback receives action 1, a chain-start event is reported, and the print
 * service from OrderApiFactory prints with a follow-up listener built from this object. A delivery
 * time that is not yet due instead opens the binder's delivery-time dialog with the formatted
 * time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.orderapi.OrderApiFactory;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder binder;
    public final Context context;
    public final Order order;
    public final ViewBinderController.OrderActionCallback callback;

    public OrderActionViewBinder$2(OrderActionViewBinder orderActionViewBinder, Context context, Order order, ViewBinderController.OrderActionCallback orderActionCallback) {
        this.binder = orderActionViewBinder;
        this.context = context;
        this.order = order;
        this.callback = orderActionCallback;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch loaded into changeQuickRedirect takes this method, PatchProxy runs it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "99c3185dded4be88590f488bdc3c7e3c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "99c3185dded4be88590f488bdc3c7e3c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        OrderActionViewBinder.handlePrintClick(this.binder, this.context, this.order, OrderActionViewBinder.getPrintExtra(this.binder));
        // The 1000L keeps the product in long arithmetic, so for example 3000000 becomes
        // 3000000000, which is beyond the int range.
        if (this.order.delivery_btime <= 0 || DateUtils2.isDue(this.order.delivery_btime * 1000L)) {
            this.callback.onAction(1);
            ChainReporter.report(new ChainStartReportInfo("business_order", "module_order_print", "click_start", "tvPrint#onClick ", String.valueOf(this.order.view_id)));
            IPrint print = OrderApiFactory.getPrint();
            // With no print service available, action 1 has still been sent and the chain event
            // reported, but nothing is printed.
            if (print != null) {
                print.print(this.context, this.order, new OrderActionViewBinder$2$1(this));
                return;
            }
            return;
        }
        OrderActionViewBinder.showDeliveryTimeDialog(this.binder, this.context, this.order, this.order.delivery_btime_fmt, this.callback);
    }
}
