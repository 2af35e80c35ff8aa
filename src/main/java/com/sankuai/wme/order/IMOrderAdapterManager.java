/*
 * Implements IIMOrder by answering from the shared OrderCache: resolveOrderType returns the number
 * of orders the cache holds for an id rather than reading any field of those orders.
 */
package com.sankuai.wme.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.data.OrderCache;
import com.sankuai.wme.imapi.IIMOrder;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class IMOrderAdapterManager implements IIMOrder {
    public static ChangeQuickRedirect patchRedirect;

    public IMOrderAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e6696c00a90bdb43b52d0bf154731557", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e6696c00a90bdb43b52d0bf154731557", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final int resolveOrderType(String id) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // When PatchProxy reports a redirect, the dispatched Integer is unboxed and returned, and
        // the cache is not consulted.
        if (PatchProxy.isSupport(new Object[]{id}, this, patchRedirect, false, "f5c1e590c602e15e35f6884272a1f716", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{id}, this, patchRedirect, false, "f5c1e590c602e15e35f6884272a1f716", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        List<Order> orders = OrderCache.getInstance().getOrders(id);
        // A null list and an empty list both give 0; for example, three cached orders for the id
        // give 3.
        return orders == null ? 0 : orders.size();
    }
}
