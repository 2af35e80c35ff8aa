/*
 * Rx form of the same reporting: the chain's response stream is mapped so that each emitted
 * response goes through NVUtils.handleNV, which gives back the same response.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;
import rx.functions.Func1;

public class NVHolmesRxInterceptor implements RxInterceptor {

    @Override
    public Observable<Response> intercept(RxChain chain) {
        Request request = chain.request();
        return chain.proceed(request).map(new Func1<Response, Response>() {
            @Override
            public Response call(Response response) {
                return NVUtils.handleNV(request, response);
            }
        });
    }
}
