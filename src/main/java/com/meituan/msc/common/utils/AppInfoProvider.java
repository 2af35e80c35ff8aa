package com.meituan.msc.common.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP clients the MSC network layer builds its call factories from. Both are built on first
 * use and shared afterwards.
 */
public final class AppInfoProvider {

    private static final long TIMEOUT_MILLIS = 10000;
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private OkHttpClient httpClient;
    private OkHttpClient defaultHttpClient;

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The client behind the cached call factory: connect, read and write time out after 10 s each.
     */
    public synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * The plain client behind the default call factory, with OkHttp's own defaults.
     */
    public synchronized OkHttpClient getDefaultHttpClient() {
        if (defaultHttpClient == null) {
            defaultHttpClient = new OkHttpClient();
        }
        return defaultHttpClient;
    }
}
