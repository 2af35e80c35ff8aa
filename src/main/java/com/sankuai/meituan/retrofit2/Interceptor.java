package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

/**
 * An {@link Interceptor2} that handles responses as {@link RawResponse}.
 */
public interface Interceptor extends Interceptor2 {

    RawResponse intercept(Interceptor.Chain chain) throws IOException;

    @Override
    default Response2 intercept(final Interceptor2.Chain chain) throws IOException {
        return Response2.from(intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return chain.request();
            }

            @Override
            public RawResponse proceed(Request request) throws IOException {
                return RawResponse.from(chain.proceed(request));
            }
        }));
    }

    interface Chain {
        Request request();

        RawResponse proceed(Request request) throws IOException;
    }
}
