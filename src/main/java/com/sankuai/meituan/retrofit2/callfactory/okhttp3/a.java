package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import okhttp3.OkHttpClient;

/**
 * {@link OkHttp3CallFactory} under its other name; {@code a(client)} makes one.
 */
public final class a extends OkHttp3CallFactory {

    private a(OkHttpClient client) {
        super(client);
    }

    public static a a(OkHttpClient client) {
        return new a(client);
    }
}
