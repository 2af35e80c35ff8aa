package com.sankuai.meituan.shell.environment.network.implement;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;

/**
 * Interceptor the app adds to its shark (NV) filter. Shark requests go on unchanged.
 */
public final class SharkConfigInterceptor implements RxInterceptor {
    @Override
    public final Observable<Response> intercept(RxInterceptor.RxChain rxChain) {
        return rxChain.proceed(rxChain.request());
    }
}
