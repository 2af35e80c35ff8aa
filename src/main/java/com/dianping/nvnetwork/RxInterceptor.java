package com.dianping.nvnetwork;

import rx.Observable;

/**
 * An asynchronous interceptor of {@link NVDefaultNetworkService}: it may change the request before
 * handing it on with {@link RxChain#proceed(Request)}, change the response on the way back, or
 * answer by itself without proceeding.
 */
public interface RxInterceptor {

    Observable<Response> intercept(RxChain chain);

    /**
     * The rest of the chain as seen from one interceptor.
     */
    interface RxChain {

        Request request();

        Observable<Response> proceed(Request request);
    }
}
