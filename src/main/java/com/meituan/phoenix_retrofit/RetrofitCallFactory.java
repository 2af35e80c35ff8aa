/*
 * Hands out a PhoenixInterceptor per call, bound to the given Session2 and to the application
 * context held in PhoenixConfig. Both methods first ask PatchProxy whether a replacement is
 * registered under their key and, if so, return its result cast to Interceptor2 instead.
 */
package com.meituan.phoenix_retrofit;

import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.PhoenixConfig;
import com.meituan.phoenix.base_interface.CallFactory;
import com.meituan.phoenix.core.Session2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor2;

public final class RetrofitCallFactory implements CallFactory {
    /**
     * Read by every method and passed to PatchProxy.isSupport; it is the only state the class
     * holds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(515668781490008673L);
    }

    @Override // com.meituan.phoenix.base_interface.CallFactory
    public final Object newCall(Session2 session2) {
        Object[] objArr = {session2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6540e1fcc0bd6891c67c9ef10c6fe66e", 4611686018427387904L)) {
            return (Interceptor2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6540e1fcc0bd6891c67c9ef10c6fe66e");
        }
        // PhoenixConfig.appContext is read on each call, not cached, so the interceptor gets
        // whatever context is set at that moment.
        return new PhoenixInterceptor(PhoenixConfig.appContext, session2);
    }

    private Interceptor2 buildCall(Session2 session2) {
        Object[] objArr = {session2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6540e1fcc0bd6891c67c9ef10c6fe66e", 4611686018427387904L)) {
            return (Interceptor2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6540e1fcc0bd6891c67c9ef10c6fe66e");
        }
        return new PhoenixInterceptor(PhoenixConfig.appContext, session2);
    }
}
