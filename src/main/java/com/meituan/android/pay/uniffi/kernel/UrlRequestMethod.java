package com.meituan.android.pay.uniffi.kernel;

/**
 * HTTP method of a kernel request (RequestExecutor maps GET to 0 and POST to 1).
 */
public enum UrlRequestMethod {
    GET,
    POST
}
