package com.meituan.msi.interceptor;

import com.meituan.msi.api.ApiRequest;

/**
 * Watches calls of particular APIs (registered per API name on the portal): it sees each request
 * before the API runs and may replace the data of its successful answer.
 */
public interface ApiInterceptor<T> {

    void beforeRequest(ApiRequest<?> request);

    T onResponse(ApiRequest<?> request, T response);
}
