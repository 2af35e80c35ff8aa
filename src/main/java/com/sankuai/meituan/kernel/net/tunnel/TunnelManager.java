package com.sankuai.meituan.kernel.net.tunnel;

import okhttp3.Interceptor;

/**
 * Holds the tunnel interceptor that TunnelInterceptor2 hands OkHttp requests to. Null until a
 * tunnel module sets it; while null, requests go out unchanged.
 */
public final class TunnelManager {

    public static volatile Interceptor interceptor;

    private TunnelManager() {
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }
}
