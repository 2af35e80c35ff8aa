package com.sankuai.meituan.kernel.net.utils;

import okhttp3.Interceptor;

/**
 * Holds the account-standard interceptor that the okhttp3 TunnelInterceptor hands requests to.
 * Null until the account module sets it; it counts as available only while set.
 */
public final class InterceptorHolder {

    public static volatile Interceptor interceptor;

    private InterceptorHolder() {
    }

    public static boolean isAvailable() {
        return interceptor != null;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }
}
