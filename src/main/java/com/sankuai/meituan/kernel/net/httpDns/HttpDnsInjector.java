package com.sankuai.meituan.kernel.net.httpDns;

import android.content.Context;

import com.meituan.android.okhttp3dns.OkHttpDns;

import okhttp3.OkHttpClient;

/**
 * Puts the HTTP DNS resolver (OkHttpDns with its default parts) on an OkHttp builder.
 */
public final class HttpDnsInjector {

    private HttpDnsInjector() {
    }

    /**
     * Returns the same builder. Without a context the builder keeps the system DNS.
     */
    public static OkHttpClient.Builder inject(OkHttpClient.Builder builder, Context context) {
        if (context != null) {
            builder.dns(new OkHttpDns.Builder().build(context));
        }
        return builder;
    }
}
