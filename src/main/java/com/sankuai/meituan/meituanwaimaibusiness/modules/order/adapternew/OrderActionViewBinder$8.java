/*
 * Click listener that flips a per-order boolean kept in OrderTypeCache for the binder's current
 * list type. It reads the present state, reports a tab event and then, only when the item view
 * sits inside an OrderItemLinearLayout, writes the inverted state and tells the callback. The
 * write goes straight into cache.supportCache, a map keyed by list type whose values map view_id
 * to the flag. Before that write, PatchProxy may take over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderItemLinearLayout;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.HashMap;

public final class OrderActionViewBinder$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Order order;
    public final Context context;
    public final OrderActionViewBinder.ViewHolder holder;
    public final ViewBinderCallback callback;

    public OrderActionViewBinder$8(OrderActionViewBinder orderActionViewBinder, final Order order, final Context context, final OrderActionViewBinder.ViewHolder holder, ViewBinderCallback callback) {
        this.this$0 = orderActionViewBinder;
        this.order = order;
        this.context = context;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        // The state before the click; every later step works from this one value.
        final boolean booleanEnabled = OrderTypeCache.getInstance().isEnabled(OrderActionViewBinder.getListType(this$0), this.order.view_id);
        if (booleanEnabled) {
            OrderBinderUtil.reportOrderTab(this.context, OrderActionViewBinder.getListType(this$0), "", "");
        }
        else {
            OrderBinderUtil.reportOrderTab(this.context, OrderActionViewBinder.getListType(this$0), "", "");
        }
        // If the item's parent is any other layout, the click only reports and leaves the state
        // unchanged.
        if (this.holder.itemView.getParent() instanceof OrderItemLinearLayout) {
            // Store the toggled state of this order for the current list type
            OrderTypeCache cache = OrderTypeCache.getInstance();
            int listType = OrderActionViewBinder.getListType(this$0);
            long viewId = this.order.view_id;
            // The new state is the inverse, held as a byte flag: true becomes 0 and is stored as
            // false, false becomes 1 and is stored as true.
            int enabled = booleanEnabled ? 0 : 1;
            // The arguments are boxed into an array because PatchProxy takes them as Object[].
            Object[] args = {new Integer(listType), new Long(viewId), new Byte((byte) enabled)};
            ChangeQuickRedirect redirect = null;
            // When PatchProxy reports support, accessDispatch handles the call and the map below
            // is not touched.
            if (PatchProxy.isSupport(args, cache, redirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, cache, redirect, false, "");
            } else {
                // The inner map for a list type is created on first use and read back after put,
                // so map is the instance held in supportCache.
                HashMap<Long, Boolean> map = cache.supportCache.get(listType);
                if (map == null) {
                    cache.supportCache.put(listType, new HashMap<>());
                    map = cache.supportCache.get(listType);
                }
                // enabled != 0 turns the flag back into a boolean, and an existing entry for the
                // same viewId is overwritten.
                map.put(viewId, enabled != 0);
            }
            // The callback is optional; it gets the same new state that was just stored.
            if (this.callback != null) {
                this.callback.onDataUpdated(!booleanEnabled, this.order.view_id);
            }
        }
    }
}
