package com.sankuai.meituan.kernel.net.utils;

import com.dianping.nvnetwork.RxInterceptor;

/**
 * Holds the account-standard interceptor that the nvnetwork TunnelInterceptor hands Shark requests
 * to. Null until the account module sets it; it counts as enabled only while set.
 */
public final class AccountStandardUtils {

    public static volatile RxInterceptor interceptor;

    private AccountStandardUtils() {
    }

    public static boolean isEnabled() {
        return interceptor != null;
    }

    public static RxInterceptor getInterceptor() {
        return interceptor;
    }
}
