/*
 * Single-method callback taking a success flag and a response string.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface IdddCallback {
    void onResponse(java.lang.Boolean success, String response);
}
