/*
 * Pass-through interceptor that hands the chain's current request to the next stage unchanged and
 * returns whatever response comes back. One shared instance is created lazily.
 */
package com.sankuai.meituan.mapfoundation.starship.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.starship.Interceptor2;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.Response2;

import java.io.IOException;

/**
 * 透传拦截器，原样转发请求
 */
public final class DefaultInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5649674598366306604L);
    }

    /**
     * The null check is repeated inside the class lock, so two threads racing here create only one
     * instance.
     */
    private static DefaultInterceptor getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DefaultInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "500db5396db4b1e9fc28a6147ec4f8d2", 4611686018427387904L)) {
            return (DefaultInterceptor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "500db5396db4b1e9fc28a6147ec4f8d2");
        }
        if (instance == null) {
            synchronized (DefaultInterceptor.class) {
                if (instance == null) {
                    instance = new DefaultInterceptor();
                }
            }
        }
        return instance;
    }

    public static DefaultInterceptor instance = null;

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        Object[] objArr = {chain};
        ChangeQuickRedirect changeQuickRedirect = DefaultInterceptor.changeQuickRedirect;
        // A claiming patch redirect replaces the whole forwarding step, and its response is
        // returned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "625cdc5871f1b9db053c80b5086c94b9", 4611686018427387904L)) {
            return (Response2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "625cdc5871f1b9db053c80b5086c94b9");
        }
        // Nothing in the request is altered, and any IOException from proceed reaches the caller
        // unchanged.
        Request2 request = chain.request();
        return chain.proceed(request);
    }
}
