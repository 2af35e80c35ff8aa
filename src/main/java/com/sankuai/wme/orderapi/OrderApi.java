/*
 * Static entry point that resolves the order module's services from AdapterManager's singleton on
 * every call, caching nothing. The order service, its operations, auto-accept, polling, printing
 * and page management use getAdapter. The retail service and both retail print services use
 * getAdapterOrNull. Every getter except getPolling first asks PatchProxy.isSupport about itself
 * and, on true, returns the dispatched result instead of doing the lookup.
 */
package com.sankuai.wme.orderapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.IRetailPrint;
import com.sankuai.wme.orderapi.print.IRetailPrintGetTemplate;
import com.sankuai.wme.orderapi.retail.IRetail;

public final class OrderApi {
    /**
     * Passed to each PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1960386235155116652L);
    }

    public static IOrder getOrder() {
        // When PatchProxy.isSupport reports true, the dispatched result is returned and the
        // AdapterManager lookup is skipped; the other guarded getters follow the same pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ffd4b3e9cc4b3a1937b5bbda92e35ca9", 4611686018427387904L)) {
            return (IOrder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ffd4b3e9cc4b3a1937b5bbda92e35ca9");
        }
        return AdapterManager.getInstance().getAdapter(IOrder.class);
    }

    public static OrderOperations getOrderOperations() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "69d5fc7d2e353f58d25dc694c27e69f7", 4611686018427387904L)) {
            return (OrderOperations) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "69d5fc7d2e353f58d25dc694c27e69f7");
        }
        // Resolves IOrder itself rather than calling getOrder, so a redirect on getOrder does not
        // affect this path; the lookup result is used directly.
        IOrder adapter = AdapterManager.getInstance().getAdapter(IOrder.class);
        return adapter.getOrderOperations();
    }

    public static IRetail getRetail() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0499676d34a2d7a0f2df1d7e73e3caf0", 4611686018427387904L)) {
            return (IRetail) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0499676d34a2d7a0f2df1d7e73e3caf0");
        }
        return AdapterManager.getInstance().getAdapterOrNull(IRetail.class);
    }

    public static IOrderAutoAccept getOrderAutoAccept() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce58f6a08e2b850d884600637097e169", 4611686018427387904L)) {
            return (IOrderAutoAccept) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce58f6a08e2b850d884600637097e169");
        }
        return AdapterManager.getInstance().getAdapter(IOrderAutoAccept.class);
    }

    /**
     * The only getter with no PatchProxy check, so it always performs the lookup directly.
     */
    public static IPolling getPolling() {
        return AdapterManager.getInstance().getAdapter(IPolling.class);
    }

    public static IPrint getPrint() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f4223851ace03ac6ca3a28348a445245", 4611686018427387904L)) {
            return (IPrint) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f4223851ace03ac6ca3a28348a445245");
        }
        return AdapterManager.getInstance().getAdapter(IPrint.class);
    }

    public static IRetailPrint getRetailPrint() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f14ede4f814ebecf6598e2ea9cd16365", 4611686018427387904L)) {
            return (IRetailPrint) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f14ede4f814ebecf6598e2ea9cd16365");
        }
        return AdapterManager.getInstance().getAdapterOrNull(IRetailPrint.class);
    }

    public static IRetailPrintGetTemplate getRetailPrintGetTemplate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b30c5c0c83862a10bfa2c2c0ab732e7d", 4611686018427387904L)) {
            return (IRetailPrintGetTemplate) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b30c5c0c83862a10bfa2c2c0ab732e7d");
        }
        return AdapterManager.getInstance().getAdapterOrNull(IRetailPrintGetTemplate.class);
    }

    public static IPageManager getPageManager() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c4da7007904622251e8a11ac1c293777", 4611686018427387904L)) {
            return (IPageManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c4da7007904622251e8a11ac1c293777");
        }
        return AdapterManager.getInstance().getAdapter(IPageManager.class);
    }
}
