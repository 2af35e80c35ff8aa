package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

/**
 * Sees every request of a Retrofit before its raw call runs, and the response after. An
 * interceptor may change the request, answer it itself, or pass it on with
 * {@link Chain#proceed(Request)}. {@link Interceptor} and {@link w} are interceptors too.
 */
public interface Interceptor2 {

    Response2 intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response2 proceed(Request request) throws IOException;
    }
}
