/*
 * Interceptor that, in debug mode with the mock switch on, passes each request through
 * RxNVNetworkMockInterceptor.mockRequest before sending it down the chain. Otherwise it forwards
 * the request unchanged. The mock switch and mock URL live in the RxNVNetworkMockInterceptor
 * singleton, and this class only forwards mock and setMockUrl calls to it, so both interceptors
 * share one state. Its own instance is created lazily with double-checked locking.
 */
package com.dianping.nvnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NVNetworkMockInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6095505922119880801L);
    }

    /**
     * It is volatile so the unlocked null check in instance() cannot see a partly built object.
     */
    public volatile static NVNetworkMockInterceptor instance = null;

    public static NVNetworkMockInterceptor instance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NVNetworkMockInterceptor.changeQuickRedirect;
        // When the patch hook reports support, its dispatched result is returned instead of
        // running the method body.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bbf6046004ec996432a66184a44f9d01",
                6917529027641081856L)) {
            return (NVNetworkMockInterceptor) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bbf6046004ec996432a66184a44f9d01");
        }
        if (instance == null) {
            synchronized (NVNetworkMockInterceptor.class) {
                if (instance == null) {
                    instance = new NVNetworkMockInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        // Both conditions are read on every call, so toggling mock affects the very next request.
        if (NVGlobal.debug() && RxNVNetworkMockInterceptor.instance().mock) {
            return chain.proceed(RxNVNetworkMockInterceptor.instance().mockRequest(request));
        }
        return chain.proceed(request);
    }
    
    /**
     * Defaults isPersist to true.
     */
    public void mock(boolean bool) {
        mock(bool, true);
    }
    
    public void mock(boolean bool, boolean isPersist) {
        RxNVNetworkMockInterceptor.instance().mock(bool, isPersist);
    }

    public void setMockUrl(String url) {
        RxNVNetworkMockInterceptor.instance().setMockUrl(url);
    }
}
