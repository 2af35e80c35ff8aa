/*
 * Process-wide registry holding at most one IBuffPreloadDataProvider. Callers get the lazily
 * created singleton from getInstance, install a provider with registerProvider (replacing any
 * earlier one), and read it with getPreloadDataProvider. That read returns null before
 * registration or after unregisterProvider. The provider field is public and unsynchronized.
 */
package com.dianping.dataservice.buff;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuffPreloadDataProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(797519352657057618L);
    }

    public IBuffPreloadDataProvider provider;

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The JVM creates INSTANCE only when SingletonHolder is first initialized, on the first
         * getInstance call that is not redirected.
         */
        public static final BuffPreloadDataProvider INSTANCE = new BuffPreloadDataProvider();
    }

    private BuffPreloadDataProvider() {

    }

    public static BuffPreloadDataProvider getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fdfdbb419de87f6d1610ad78b19c9736", 4611686018427387904L)) {
            return (BuffPreloadDataProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fdfdbb419de87f6d1610ad78b19c9736");
        }
        return SingletonHolder.INSTANCE;
    }

    public void registerProvider(@NonNull IBuffPreloadDataProvider buffPreloadDataProvider) {
        this.provider = buffPreloadDataProvider;
    }

    public void unregisterProvider() {
        this.provider = null;
    }

    @Nullable
    public IBuffPreloadDataProvider getPreloadDataProvider() {
        return provider;
    }
}
