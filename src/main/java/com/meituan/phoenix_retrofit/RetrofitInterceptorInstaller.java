/*
 * Attaches a new PhoenixInterceptor for a given Session2 to the Retrofit.Builder the installer
 * holds. installInterceptor returns false and changes nothing when session or builder is null,
 * otherwise true.
 */
package com.meituan.phoenix_retrofit;

import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.PhoenixConfig;
import com.meituan.phoenix.base_interface.InterceptorInstaller;
import com.meituan.phoenix.core.Session2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public final class RetrofitInterceptorInstaller implements InterceptorInstaller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; installInterceptor reads whatever builder is set at call time.
     */
    public Retrofit.Builder builder;

    static {
        Paladin.record(-8553084749105774880L);
    }

    @Override // com.meituan.phoenix.base_interface.InterceptorInstaller
    public final boolean installInterceptor(Session2 session2) {
        if (session2 == null || this.builder == null) {
            return false;
        }
        PhoenixInterceptor phoenixInterceptor = new PhoenixInterceptor(PhoenixConfig.appContext, session2);
        // Each call adds a fresh interceptor; nothing here checks whether one was already added
        // for the session.
        this.builder.addInterceptor(phoenixInterceptor);
        return true;
    }

    private RetrofitInterceptorInstaller(Retrofit.Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is dispatched the assignment is skipped and builder stays null, so
        // installInterceptor returns false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08536f6303888c58fee4b31661fb9879", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08536f6303888c58fee4b31661fb9879");
        } else {
            this.builder = builder;
        }
    }
}
