package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

/**
 * Holds the interceptor a business module hands to the network layer at start (the retail module
 * puts its API monitor here); RetailInterceptor runs it.
 */
public final class InterceptorHolder {
    private static final InterceptorHolder INSTANCE = new InterceptorHolder();

    /**
     * Null until a module sets it.
     */
    public volatile UnifiedInterceptor interceptor;

    private InterceptorHolder() {
    }

    public static InterceptorHolder getInstance() {
        return INSTANCE;
    }
}
