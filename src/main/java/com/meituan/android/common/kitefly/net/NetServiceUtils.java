/*
 * Hands out INetService proxies built from one lazily created, shared Retrofit instance.
 * getNetService asks getRetrofit, which builds the client through createRetrofit only on first use
 * and reuses it after that.
 */
package com.meituan.android.common.kitefly.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public class NetServiceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the double-checked read in getRetrofit sees a fully built instance; being
     * public, other code can also read or replace it.
     */
    public static volatile Retrofit retrofit;

    public static INetService getNetService() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = NetServiceUtils.changeQuickRedirect;
        // Hands the call to a hot-fix patch when one is installed
        if (PatchProxy.isSupport(params, null, redirect, true, "8c6ceb0609e71be94c6097542a5c6752",
                6917529027641081856L)) {
            return (INetService) PatchProxy.accessDispatch(params, null, redirect, true,
                    "8c6ceb0609e71be94c6097542a5c6752");
        }
        // Each call creates a new proxy, but all of them share the single Retrofit built below.
        return getRetrofit().create(INetService.class);
    }

    private static Retrofit getRetrofit() {
        // The unlocked check skips locking once the client exists; the second check under the
        // class lock stops two racing threads from each building one.
        if (retrofit == null) {
            synchronized (NetServiceUtils.class) {
                if (retrofit == null) {
                    retrofit = createRetrofit();
                }
            }
        }
        return retrofit;
    }

    private static Retrofit createRetrofit() {
        return new Retrofit
                .Builder()
                .baseUrl("http://localhost/")
                .callFactory("defaultokhttp")
                .build();
    }
}
