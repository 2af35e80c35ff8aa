package com.dianping.prenetwork;

import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * Receives the result of a prefetch request: the response JSON, or an error code from Error and a
 * message.
 */
public interface PrefetchCallback {
    void onSuccess(@Nullable JSONObject result);

    void onError(String errorCode, String errorMsg);
}
