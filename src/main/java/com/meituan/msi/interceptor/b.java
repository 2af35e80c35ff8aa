package com.meituan.msi.interceptor;

import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;

/**
 * {@link Interceptor2} under its short name: a(chain) is intercept, a() is getPriority, and the
 * chain's a() and a(request) are getRequest and proceed.
 */
public interface b extends Interceptor2 {

    ApiResponse<?> a(b.a chain) throws ApiException;

    int a();

    @Override
    default ApiResponse<?> intercept(final InterceptorChain chain) throws ApiException {
        return a(new b.a() {
            @Override
            public ApiRequest<?> a() {
                return chain.getRequest();
            }

            @Override
            public ApiResponse<?> a(ApiRequest<?> request) throws ApiException {
                return chain.proceed(request);
            }
        });
    }

    @Override
    default int getPriority() {
        return a();
    }

    /**
     * {@link Interceptor2.InterceptorChain} under its short name.
     */
    interface a {
        ApiRequest<?> a();

        ApiResponse<?> a(ApiRequest<?> request) throws ApiException;
    }
}
