package com.sankuai.meituan.shell.environment.network.implement;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.UrlProcessor;

/**
 * Host rule for the shop decoration API (api/shop/decorate/...). Its target host is not known here,
 * so it resolves to "" and HostReplaceInterceptor leaves the request on its own host.
 */
public final class DecorateHostRouter implements UrlProcessor {
    public static final String DECORATE_PATH = "api/shop/decorate/";

    @Override
    public final boolean isAllowed(@NonNull String str) {
        return str.contains(DECORATE_PATH);
    }

    @NonNull
    @Override
    public final String resolve(@NonNull String str) {
        return "";
    }
}
