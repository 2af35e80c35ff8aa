package com.meituan.banma.errand.common.net;

import com.meituan.banma.errand.common.log.AppLog;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * The interceptors that every errand retrofit service adds: commonInterceptor logs each request's url with the
 * response code it got back.
 */
public final class NetInterceptors {
    private static final String TAG = "NetInterceptors";

    public static final Interceptor commonInterceptor = new Interceptor() {
        @Override
        public RawResponse intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            RawResponse response = chain.proceed(request);
            AppLog.log(TAG, request.url() + " -> " + response.code());
            return response;
        }
    };

    private NetInterceptors() {
    }
}
