/*
 * Stands in for a preset interceptor that MapiInterceptorManager looks up by name on every
 * intercept call. The preset can therefore be registered or replaced after the chain is built.
 * When none is registered under the name, the request passes straight through.
 */
package com.dianping.dataservice.mapi.interceptors;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;

public class RxInterceptorPlaceholder implements RxInterceptor {

    public final String placeholderName;

    public RxInterceptorPlaceholder(String interceptorName) {
        this.placeholderName = interceptorName;
    }

    private RxInterceptor getInnerInterceptor() {
        return MapiInterceptorManager.instance().getPresetRxInterceptorByName(placeholderName);
    }

    @Override
    public Observable<Response> intercept(RxChain chain) {
        RxInterceptor innerInterceptor = getInnerInterceptor();
        if (innerInterceptor != null) {
            return innerInterceptor.intercept(chain);
        } else {
            return chain.proceed(chain.request());
        }
    }
}
