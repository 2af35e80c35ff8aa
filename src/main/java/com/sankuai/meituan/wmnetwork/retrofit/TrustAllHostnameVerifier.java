/*
 * Hostname verifier whose verify returns true for every hostname and session without reading
 * either argument.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
