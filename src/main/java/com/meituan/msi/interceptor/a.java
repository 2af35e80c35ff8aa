package com.meituan.msi.interceptor;

import com.meituan.msi.api.ApiRequest;

/**
 * {@link ApiInterceptor} under its short name: a(request) is beforeRequest and
 * a(request, response) is onResponse.
 */
public interface a<T> extends ApiInterceptor<T> {

    void a(ApiRequest request);

    Object a(ApiRequest request, Object response);

    @Override
    default void beforeRequest(ApiRequest<?> request) {
        a(request);
    }

    @Override
    @SuppressWarnings("unchecked")
    default T onResponse(ApiRequest<?> request, T response) {
        return (T) a(request, response);
    }
}
