/*
 * Supplies an optional SSL socket factory and X.509 trust manager, either of which may be null.
 */
package com.sankuai.meituan.wmnetwork;

import android.support.annotation.Nullable;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface SslConfig {
    @Nullable
    SSLSocketFactory getSslSocketFactory();

    @Nullable
    X509TrustManager getTrustManager();
}
