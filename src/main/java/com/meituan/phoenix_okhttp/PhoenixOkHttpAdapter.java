package com.meituan.phoenix_okhttp;

import com.meituan.phoenix.core.Session2;
import com.squareup.okhttp.Interceptor;

/**
 * Stand-in for the Phoenix OkHttp (2.x) adapter: like OkHttpPhoenixClient it only keeps the session; the
 * interceptor it makes sends every request on unchanged (no CDN failover service here).
 */
public class PhoenixOkHttpAdapter {

    private Session2 session;

    public Interceptor adapt(Session2 session) {
        this.session = session;
        return chain -> chain.proceed(chain.request());
    }
}
