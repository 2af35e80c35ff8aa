/*
 * Handles a dialog button press for one order. It notifies the owning binder's action callback,
 * then sends a request to cancel that order's logistics. The binder and order are captured when
 * the listener is built, and the binder's context supplies the request tag. Two hotfix redirect
 * checks guard the path, one for this listener and one for the API call, and either can replace
 * the remaining work.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ContextTagUtils;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Owning binder; it supplies both the action callback and the context used for the request
     * tag.
     */
    public final OrderLogisticsViewBinder binder;
    public final Order clickedOrder;

    public OrderLogisticsViewBinder$8(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        this.binder = orderLogisticsViewBinder;
        this.clickedOrder = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        // A loaded hotfix patch takes over this method when present.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "49ed857a40a3a007f3b7f1c0142507d9", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "49ed857a40a3a007f3b7f1c0142507d9", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The action callback fires before the request is built, so it runs even if a patch then
        // takes over the network call.
        OrderLogisticsViewBinder.getCallback(this.binder).onAction(1);
        OrderLogisticsViewBinder$8$1 callback = new OrderLogisticsViewBinder$8$1(this);
        String tag = ContextTagUtils.getTag(this.binder.context);
        Order order = this.clickedOrder;
        // Redirect check for the static API entry point: the null receiver and true static flag
        // mark a static call, and a match skips the default request below.
        if (PatchProxy.isSupport(new Object[]{tag, order, callback}, null, OrderLogisticsApi.changeQuickRedirect, true, "9e4856df7941505ebf1914b704d20f9c", 4611686018427387904L, new Class[]{String.class, Order.class, ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, order, callback}, null, OrderLogisticsApi.changeQuickRedirect, true, "9e4856df7941505ebf1914b704d20f9c", new Class[]{String.class, Order.class, ResponseCallback.class}, Void.TYPE);
            return;
        }
        // The order's view_id is sent as a string, so a view_id of 12345 becomes the argument
        // "12345". The tag ties the request to the binder's context.
        WMNetwork.request(WMNetwork.getService(OrderLogisticsApi.LogisticsApiService.class).cancelLogistics(String.valueOf(order.view_id)), callback, tag);
    }
}
