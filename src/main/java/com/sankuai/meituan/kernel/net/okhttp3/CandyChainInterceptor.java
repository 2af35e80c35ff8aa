/*
 * Sends each request through one of two interceptors, chosen again on every call. The risk
 * interceptor is used when TunnelConfig2 enables the risk component and NetUtils reports that this
 * context supports it; otherwise the candy interceptor is used. InterceptorHolder keeps each kind
 * in a volatile static field shared by all CandyChainInterceptor objects. Each kind is therefore
 * built at most once per process, while the choice between the two can change from one request to
 * the next.
 */
package com.sankuai.meituan.kernel.net.okhttp3;

import android.content.Context;

import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.interceptors.RiskInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.NetUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CandyChainInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6454537042280504573L);
    }

    /**
     * Used for the support check and handed to the holder on every request, but only the context
     * of the call that first builds a given interceptor goes into its constructor.
     */
    public final Context context;

    public CandyChainInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Interceptor interceptor = null;
        // Because this runs per request, a config change moves later requests to the other
        // interceptor without rebuilding anything, and both cached instances can then exist side
        // by side.
        if (TunnelConfig2.isUseRiskComponent() && NetUtils.isRiskInterceptorSupported(context)) {
            interceptor = InterceptorHolder.obtainRiskInterceptor(context);
        } else {
            interceptor = InterceptorHolder.obtainCandyInterceptor(context);
        }
        // The chosen interceptor gets the chain itself, so it must call proceed; this class adds
        // nothing before or after it.
        return interceptor.intercept(chain);
    }

    public static class InterceptorHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Written once under the class lock and read without it; volatile lets the unlocked read
         * in createRiskInterceptor see a fully built object.
         */
        public volatile static Interceptor riskInterceptor;

        public static Interceptor obtainRiskInterceptor(Context context) {
            return createRiskInterceptor(context);
        }

        public volatile static Interceptor candyInterceptor;

        public static Interceptor obtainCandyInterceptor(Context context) {
            return createCandyInterceptor(context);
        }

        private static Interceptor createRiskInterceptor(Context context) {
            // hot-patch dispatch
            Object[] args = {context};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When an installed redirect supports this method, its return value replaces the
            // cached instance and the code below is skipped.
            if (PatchProxy.isSupport(args, null, redirect, true, "2006182d6d28155358ead387b58fdad8",
                    4611686018427387904L)) {
                return (Interceptor) PatchProxy.accessDispatch(args, null, redirect, true,
                        "2006182d6d28155358ead387b58fdad8");
            }
            // The outer null test skips the lock once the instance exists; the inner test stops
            // two threads that both saw null from each building one.
            if (riskInterceptor == null) {
                synchronized (InterceptorHolder.class) {
                    if (riskInterceptor == null) {
                        riskInterceptor = new RiskInterceptor(context);
                    }
                }
            }
            return riskInterceptor;
        }

        private static Interceptor createCandyInterceptor(Context context) {
            // hot-patch dispatch
            Object[] args = {context};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // Same redirect check and double-checked creation as createRiskInterceptor, using the
            // same class lock.
            if (PatchProxy.isSupport(args, null, redirect, true, "8c5152a0e7bb4ef0e9d0cc9497b92b67",
                    4611686018427387904L)) {
                return (Interceptor) PatchProxy.accessDispatch(args, null, redirect, true,
                        "8c5152a0e7bb4ef0e9d0cc9497b92b67");
            }
            if (candyInterceptor == null) {
                synchronized (InterceptorHolder.class) {
                    if (candyInterceptor == null) {
                        candyInterceptor = new Ok3CandyInterceptor(context);
                    }
                }
            }
            return candyInterceptor;
        }
    }
}
