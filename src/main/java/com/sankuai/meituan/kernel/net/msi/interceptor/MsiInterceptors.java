/*
 * Builds the list of w objects for an MSI network call from two caller flags and the enabled flag
 * of the NetConfigManager config. When that flag is false the list is empty; otherwise it holds
 * the one shared DelegatingInterceptor if henceDelegate is set, then k.c.a() if hencePerformance
 * is set. The shared DelegatingInterceptor is created once under the class lock and chooses its
 * delegate at construction from two settings checks.
 */
package com.sankuai.meituan.kernel.net.msi.interceptor;

import android.content.Context;
import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.msi.config.NetConfigManager;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.NetUtils;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MsiInterceptors {
    public static DelegatingInterceptor instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8184680641081760018L);
    }

    /**
     * synchronized so that threads racing on the first call cannot each create an instance; the
     * Context from that first call is kept, and Contexts passed later are ignored.
     */
    private static synchronized DelegatingInterceptor getInterceptor(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = MsiInterceptors.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "123b780e54585f95bce9e49854cc1d3d",
                4611686018427387904L)) {
            return (DelegatingInterceptor) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "123b780e54585f95bce9e49854cc1d3d");
        }
        if (instance == null) {
            instance = new DelegatingInterceptor(context);
        }
        return instance;
    }

    public static List<w> getInterceptors(
            Context context, boolean henceDelegate, boolean hencePerformance) {
        // The booleans are boxed as Bytes 1 or 0 for PatchProxy, so (ctx, true, false) becomes
        // {ctx, 1, 0}.
        Object[] os = {context, new Byte(henceDelegate ? (byte) 1 : (byte) 0),
                new Byte(hencePerformance ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MsiInterceptors.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a4fadc1eca34adefbff6e39fd923088d",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "a4fadc1eca34adefbff6e39fd923088d");
        }
        List<w> interceptors = new ArrayList<>();
        // With both flags true the list has two entries, the delegating one first; with the config
        // disabled both flags are ignored.
        if (NetConfigManager.getInstance().config.enabled) {
            if (henceDelegate) {
                interceptors.add(getInterceptor(context));
            }
            if (hencePerformance) {
                interceptors.add(k.c.a());
            }
        }
        return interceptors;
    }

    public static final class DelegatingInterceptor implements w {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * intercept reads this public field once into a local, so a change made by another thread
         * between the null check and the call cannot cause a null dereference.
         */
        public w delegate = null;

        public DelegatingInterceptor(Context context) {
            // k.c.b(context) is chosen only when both checks return true, otherwise
            // k.c.a(context); because the instance is cached, later changes to these settings do
            // not affect it.
            if (NetUtils.isRiskInterceptorSupported(context)
                    && TunnelConfig2.isUseRiskAtInjector()) {
                delegate = k.c.b(context);
            } else {
                delegate = k.c.a(context);
            }
        }

        @Override
        public final d intercept(w.a chain) throws IOException {
            w current = delegate;
            if (current != null) {
                return current.intercept(chain);
            }
            return chain.a(chain.a());
        }
    }
}
