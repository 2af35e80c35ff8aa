/*
 * Forwards the account module's lifecycle callbacks to the order module and holds no state of its
 * own. Logout stops order polling, an account change resets orders, a token refresh reloads them,
 * account init fetches sync reasons, account release refreshes auto-accept, and refresh refreshes
 * the current order. Each callback except refresh first asks PatchProxy whether a replacement is
 * registered through changeQuickRedirect. If one is, the call is dispatched there and the
 * callback's own body is skipped.
 */
package com.sankuai.wme.order;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.IAccountDepend;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.ObjectIdentity;

public class AccountDependManager implements IAccountDepend {
    /**
     * Static hook read by each PatchProxy.isSupport check in this class; while nothing claims a
     * call, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6950802914371893001L);
    }

    @Override
    public final void onLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f731df65bac908c3e805cb45fe187169", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f731df65bac908c3e805cb45fe187169");
            return;
        }
        OrderApi.getPolling().stopPolling();
    }

    @Override
    public final void onAccountChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdf278ce3e67538593fdba8bdf72f0f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdf278ce3e67538593fdba8bdf72f0f9");
            return;
        }
        OrderApi.getOrderOperations().resetOrders();
    }

    @Override
    public final void onTokenRefreshed(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "6b09328dcecdd0402d8cf4deb79e78c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "6b09328dcecdd0402d8cf4deb79e78c3");
            return;
        }
        // The token argument is not passed on; a refresh only triggers a reload of the orders
        // already held.
        OrderApi.getOrderOperations().reloadOrders();
    }

    @Override
    public final void initAccount(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "433ed6b19063f0516e92d991a6aedd05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "433ed6b19063f0516e92d991a6aedd05");
            return;
        }
        // Only the context's identity value is passed to the fetch, and the second argument is
        // null.
        SyncReasonsApi.fetchReasons(ObjectIdentity.identityOf(context), null);
    }

    @Override
    public final void onAccountRelease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "547869888fc2d6065a85eda701b27f85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "547869888fc2d6065a85eda701b27f85");
        } else {
            // Here the body sits in an else branch instead of after an early return; the effect is
            // the same.
            OrderApi.getOrderAutoAccept().refresh();
        }
    }

    @Override
    public final void refresh() {
        // Unlike the other callbacks, this one has no PatchProxy check, so every call reaches
        // OrderApi.getOrder().refresh().
        OrderApi.getOrder().refresh();
    }
}
