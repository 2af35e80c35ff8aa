/*
 * Picks, on each request, one of two shared interceptors and hands the chain to it: a
 * RiskSignInterceptor when TunnelConfig2 enables the risk component and NetUtils reports support
 * for the context, otherwise a CandyRewriteInterceptor. Each is created lazily at most once inside
 * the nested holder and reused for later requests. Exceptions thrown synchronously by the chosen
 * interceptor become a failed response instead of propagating.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import android.content.Context;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.interceptors.RiskSignInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.NetUtils;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CandyRewriteInterceptor;

import rx.Observable;

public final class RiskAwareInterceptor implements RxInterceptor {
    static {
        Paladin.record(-1839081334018053541L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    public RiskAwareInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        final RxInterceptor interceptor;

        // Both checks run on every request, so a changed flag switches the path for the next call;
        // NetUtils is consulted only when the risk component is enabled, and the risk path needs
        // both to be true.
        if (!TunnelConfig2.isUseRiskComponent() || !NetUtils.isRiskInterceptorSupported(context)) {
            interceptor = InterceptorHolder.getCandyInterceptor(context);
        } else {
            interceptor = InterceptorHolder.getRiskInterceptor(context);
        }

        try {
            return interceptor.intercept(chain);
        } catch (Exception e) {
            // Wraps the exception in a response with status code -1 so subscribers receive an
            // error value instead of a thrown exception; errors emitted later through the
            // Observable are not caught here.
            return Observable.just(new Response.Builder().statusCode(-1).error(e).build());
        }
    }

    private static class InterceptorHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static volatile RxInterceptor riskInterceptor;
        public static volatile RxInterceptor candyInterceptor;

        public InterceptorHolder() {}

        public static RxInterceptor getRiskInterceptor(Context context) {
            return obtainRiskInterceptor(context);
        }

        public static RxInterceptor getCandyInterceptor(Context context) {
            return obtainCandyInterceptor(context);
        }

        private static RxInterceptor obtainRiskInterceptor(Context context) {
            // When PatchProxy reports support for this call, its dispatched interceptor is
            // returned and the lazy creation below is skipped.
            if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "402f60317c480aee40a99fe1562d12a7", 4611686018427387904L)) {
                return (RxInterceptor) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "402f60317c480aee40a99fe1562d12a7");
            }

            // Double-checked locking on the volatile field: the outer check avoids locking once
            // set, the inner one stops two threads from both constructing. The context from the
            // first creating call is kept; contexts passed later are ignored.
            if (riskInterceptor == null) {
                synchronized (InterceptorHolder.class) {
                    if (riskInterceptor == null) {
                        riskInterceptor = new RiskSignInterceptor(context);
                    }
                }
            }
            return riskInterceptor;
        }

        private static RxInterceptor obtainCandyInterceptor(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "75b4a30e74c934e9e712e57f8012fc87", 4611686018427387904L)) {
                return (RxInterceptor) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "75b4a30e74c934e9e712e57f8012fc87");
            }

            if (candyInterceptor == null) {
                synchronized (InterceptorHolder.class) {
                    if (candyInterceptor == null) {
                        candyInterceptor = new CandyRewriteInterceptor();
                    }
                }
            }
            return candyInterceptor;
        }
    }
}
