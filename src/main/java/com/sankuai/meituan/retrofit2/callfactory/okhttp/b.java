package com.sankuai.meituan.retrofit2.callfactory.okhttp;

import com.squareup.okhttp.OkHttpClient;

/**
 * {@link OkHttpCallFactory} under its other name; {@code a(client)} makes one.
 */
public final class b extends OkHttpCallFactory {

    private b(OkHttpClient client) {
        super(client);
    }

    public static b a(OkHttpClient client) {
        return new b(client);
    }
}
