/*
 * Keeps one static provider that the wallet entrance reads for app name and environment. config
 * stores it, and getProvider hands it out or fails fast when none was set.
 */
package com.meituan.android.mwalletmrnentrance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MWalletEntranceConfig {

    public static IMWalletEntranceProvider provider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5838306636977740624L);
    }

    public static IMWalletEntranceProvider getProvider() {
        // When a redirect is installed for this method, its dispatched result replaces the normal
        // body.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a546a63d069dbe3610b9d284c06245d3", 4611686018427387904L)) {
            return (IMWalletEntranceProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a546a63d069dbe3610b9d284c06245d3");
        }
        // Throwing instead of returning null makes a missing setup surface at the first lookup,
        // for example when the wallet fragment builds its URI.
        if (provider == null) {
            throw new IllegalStateException("must config IMWalletEntranceProvider by MWalletEntranceConfig.config()");
        }
        return provider;
    }

    private static void config(IMWalletEntranceProvider provider) {
        MWalletEntranceConfig.provider = provider;
    }
}
