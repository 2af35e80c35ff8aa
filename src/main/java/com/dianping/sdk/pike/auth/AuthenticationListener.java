/*
 * Callback for authentication outcomes: success with optional extra fields, or failure with a
 * code.
 */
package com.dianping.sdk.pike.auth;

import android.support.annotation.Nullable;

import java.util.Map;

public interface AuthenticationListener {
    void onAuthSuccess(@Nullable Map<String, String> extraInfo);

    void onAuthFailure(int code, String extraInfo);
}
