package com.meituan.android.bizpaysdk.tools.cert;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Checks a server chain in place of the platform check of DelegatingTrustManager; unlike the
 * platform check it is told the host the chain was presented for.
 */
public interface Callback2 {
    void checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException;
}
