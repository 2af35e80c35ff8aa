/*
 * OkHttp interceptor that adds a uuid header to every request before passing it down the chain,
 * using the value given at construction.
 */
package com.meituan.banma.matrix.location;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UuidInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String uuid;

    static {
        Paladin.record(1968840907309285392L);
    }

    public UuidInterceptor(String str) {
        this.uuid = str;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String str;
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // A null uuid still sends the header, with an empty value.
        if (this.uuid == null) {
            str = "";
        } else {
            str = this.uuid;
        }
        // addHeader appends rather than replaces, so a uuid header already on the request is kept
        // alongside this one.
        return chain.proceed(newBuilder.addHeader("uuid", str).build());
    }
}
