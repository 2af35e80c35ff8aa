/*
 * Chooses a signing interceptor lazily on the first request, then forwards every request to it.
 * Double-checked locking on this instance makes the choice exactly once: the MTRisk one when
 * MTRisk.a accepts the application, else CandyRewriteInterceptor. Exceptions thrown synchronously
 * by the delegate become a Response with status -1 carrying the error.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.MTRisk;
import com.sankuai.wme.common.AppEnv;

import rx.Observable;

public final class RiskDelegatingInterceptor implements RxInterceptor {

    static {
        Paladin.record(6295576249009539541L);
    }

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built delegate; once
     * set it is never replaced.
     */
    public volatile RxInterceptor delegate;

    @Override
    public Observable<Response> intercept(RxChain chain) {
        if (delegate == null) {
            synchronized (this) {
                if (delegate == null) {
                    if (MTRisk.a(AppEnv.getApplication(), MTRisk.NETWORK.MT)) {
                        delegate = new com.meituan.android.risk.mtretrofit.interceptors.RiskSignInterceptor(AppEnv.getApplication());
                    } else {
                        delegate = new CandyRewriteInterceptor();
                    }
                }
            }
        }
        try {
            return delegate.intercept(chain);
        } catch (Exception e) {
            // Only exceptions thrown while building the Observable land here; errors emitted later
            // through the Observable pass through unchanged.
            return Observable.just(new Response.Builder()
                    .statusCode(-1)
                    .error(e)
                    .build());
        }
    }
}
