/*
 * Receives one request's outcome: status, headers and body, or a NetworkError.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import java.util.Map;

public interface ResponseCallback {
    void onError(NetworkError networkError);

    void onResponse(int code, Map<String, String> headers, String body);
}
