package com.meituan.banma.errand.common.net.utils;

import com.meituan.banma.base.common.utils.TraceIdUtils;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Makes the request interceptor of the errand retrofit services: each request gets a new trace id header
 * (TraceIdUtils.TRACE_ID_HEADER).
 */
public final class RequestInterceptorFactory {

    private RequestInterceptorFactory() {
    }

    public static Interceptor create() {
        return new Interceptor() {
            @Override
            public RawResponse intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader(TraceIdUtils.TRACE_ID_HEADER, TraceIdUtils.generateTraceId()).build();
                return chain.proceed(request);
            }
        };
    }
}
