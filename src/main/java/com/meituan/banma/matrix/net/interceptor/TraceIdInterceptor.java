/*
 * Stamps each request with a fresh value from TraceIdUtils.generateTraceId under the M-TraceId
 * header, set on a rebuilt copy of the request before it goes on down the chain.
 */
package com.meituan.banma.matrix.net.interceptor;

import com.meituan.banma.base.common.utils.TraceIdUtils;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * TraceId 注入拦截器
 */
public final class TraceIdInterceptor implements w {

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.addHeader("M-TraceId", TraceIdUtils.generateTraceId());
        request = newRequestBuilder.build();
        return chain.a(request);
    }
}
