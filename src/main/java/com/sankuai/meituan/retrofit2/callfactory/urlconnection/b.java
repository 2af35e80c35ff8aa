package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

/**
 * {@link UrlConnectionCallFactory} under its other name; {@code a()} and
 * {@code a(connectTimeout, readTimeout)} make one.
 */
public final class b extends UrlConnectionCallFactory {

    private b(int connectTimeout, int readTimeout) {
        super(connectTimeout, readTimeout);
    }

    public static b a() {
        return new b(DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS);
    }

    public static b a(int connectTimeout, int readTimeout) {
        return new b(connectTimeout, readTimeout);
    }
}
