/*
 * Returns the user info provider to use: MrnStandardConfig's sharedConfig when it is set,
 * otherwise one shared no-op provider whose getUserInfo returns null. The check runs on every
 * call, so setting sharedConfig later takes effect even after the fallback has been handed out.
 */
package com.meituan.android.mrn.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class StrategyProviderHolder {
    /**
     * Created only under the lock on MrnUserInfoProvider.class, and reused after its first
     * creation.
     */
    public static volatile NoOpStrategyProvider fallbackProvider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5514155635176447838L);
    }

    public static MrnUserInfoProvider getStrategyProvider() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "604a28726edbe253d4c0e04e1164b41a",
                4611686018427387904L)) {
            return (MrnUserInfoProvider) PatchProxy.accessDispatch(args, null, redirect, true,
                    "604a28726edbe253d4c0e04e1164b41a");
        }
        if (MrnStandardConfig.getInstance().sharedConfig != null) {
            return MrnStandardConfig.getInstance().sharedConfig;
        } else {
            // The lock, combined with the null check inside it, keeps concurrent first calls from
            // creating two fallback instances.
            synchronized (MrnUserInfoProvider.class) {
                if (fallbackProvider == null) fallbackProvider = new NoOpStrategyProvider();
                return fallbackProvider;
            }
        }
    }

    private static final class NoOpStrategyProvider implements MrnUserInfoProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Map<String, String> getUserInfo() {
            // Null means no user info is available, so callers must handle a null map.
            return null;
        }
    }
}
