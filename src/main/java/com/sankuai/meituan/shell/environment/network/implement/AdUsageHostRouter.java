package com.sankuai.meituan.shell.environment.network.implement;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.UrlProcessor;

/**
 * Host rule for the ad API (/ad/...). Its target host is not known here, so it resolves to "" and
 * HostReplaceInterceptor leaves the request on its own host.
 */
public final class AdUsageHostRouter implements UrlProcessor {
    public static final String AD_PATH = "/ad/";

    @Override
    public final boolean isAllowed(@NonNull String str) {
        return str.contains(AD_PATH);
    }

    @NonNull
    @Override
    public final String resolve(@NonNull String str) {
        return "";
    }
}
