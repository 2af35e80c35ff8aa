// Stand-in for Phoenix's OkHttp3 interceptor: like the OkHttp 2 adapter (PhoenixOkHttpAdapter) it only keeps the session and sends every request on unchanged; no CDN failover service here (not the original).
package com.meituan.phoenix.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PhoenixInterceptor implements Interceptor {

    public final Session2 session;

    public PhoenixInterceptor(Session2 session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
