/*
 * Keeps one process-wide BridgeInfoProvider and reads each value from it through static getters,
 * which return a fallback when no provider is set. register stores the provider and registers
 * CallThirdPayJsHandler under "pay.callThirdPay". Until register runs, or after null is
 * registered, the getters return their fallbacks.
 */
package com.meituan.android.cashier.bridge;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CashierBridge {

    /**
     * Static state shared by all getters; each register call replaces the earlier provider.
     */
    public static BridgeInfoProvider provider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2201547027849539222L);
    }

    public static void register(BridgeInfoProvider provider) {
        Object[] args = {provider};
        ChangeQuickRedirect redirect = CashierBridge.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this method body
        if (PatchProxy.isSupport(args, null, redirect, true, "16487e40f3ef556f5398de4b8b5dfcf9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "16487e40f3ef556f5398de4b8b5dfcf9");
            return;
        }
        CashierBridge.provider = provider;
        // Runs on every register call, so registering again calls registerJsHandler again for the
        // same name.
        JsHandlerFactory.registerJsHandler("pay.callThirdPay",
                                           "l6cwSLzfayFjkRiYTtLkl8GA8KvGqatHi5sj5Kk1LM0HoviE4Nfl184GyAsJCwSf7akO3U+XEBu7UU/xBzsSeA==",
                                           CallThirdPayJsHandler.class);
    }

    public static String getAppId() {
        return provider != null ? provider.getAppId() : "";
    }

    private static String getUserId() {
        return provider != null ? provider.getUserId() : "";
    }

    /**
     * Unlike the other getters, this falls back to null rather than an empty string, so callers
     * must check for null.
     */
    public static String getToken() {
        return provider != null ? provider.getToken() : null;
    }

    public static String getCityId() {
        return provider != null ? provider.getCityId() : "";
    }

    public static String getChannel() {
        return provider != null ? provider.getChannel() : "";
    }
}
