package com.sankuai.waimai.router.core;

/**
 * The interceptor i under the names some callers use: intercept(request, callback) is a(request,
 * callback).
 */
public interface UriInterceptor extends i {

    void intercept(UriRequest request, UriCallback callback);

    @Override
    default void a(j request, g callback) {
        intercept((UriRequest) request, UriCallback.of(callback));
    }
}
