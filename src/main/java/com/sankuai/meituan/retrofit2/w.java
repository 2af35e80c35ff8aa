package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.d;

import java.io.IOException;

/**
 * An {@link Interceptor2} that handles responses as {@link d}. Its chain gives the request with
 * {@code a()} and passes a request on with {@code a(Request)}.
 */
public interface w extends Interceptor2 {

    d intercept(w.a chain) throws IOException;

    @Override
    default Response2 intercept(final Interceptor2.Chain chain) throws IOException {
        return Response2.from(intercept(new w.a() {
            @Override
            public Request a() {
                return chain.request();
            }

            @Override
            public d a(Request request) throws IOException {
                return d.from(chain.proceed(request));
            }
        }));
    }

    interface a {
        Request a();

        d a(Request request) throws IOException;
    }
}
