package com.sankuai.meituan.wmnetwork;

import android.support.annotation.Nullable;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An SslConfig written under the short method names the app's configuration implements: a() gives
 * the socket factory and b() the trust manager. Either may be null.
 */
public interface c extends SslConfig {
    @Nullable
    SSLSocketFactory a();

    @Nullable
    X509TrustManager b();

    @Override
    default SSLSocketFactory getSslSocketFactory() {
        return a();
    }

    @Override
    default X509TrustManager getTrustManager() {
        return b();
    }
}
