/*
 * Keeps a replaceable LazySingleton of NetworkRequestHandler in a public static field and reads
 * the handler from it on demand.
 */
package com.meituan.android.singleton;

import com.meituan.android.base.common.util.net.NetworkRequestHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NetSingletonHolder {
    /**
     * Starts null. Within this class only setProvider assigns it, but because it is public, other
     * code can assign it directly.
     */
    public static LazySingleton<NetworkRequestHandler> provider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6518780294037337967L);
    }

    private static void setProvider(LazySingleton<NetworkRequestHandler> value) {
        provider = value;
    }

    private static NetworkRequestHandler getNetInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b172509945d1497372af517cbc95cfb4", 4611686018427387904L)) {
            return (NetworkRequestHandler) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b172509945d1497372af517cbc95cfb4");
        } else if (provider != null) {
            return provider.get();
        } else {
            // Until a provider is stored, callers get null rather than an exception, so they must
            // check the result.
            return null;
        }
    }
}
