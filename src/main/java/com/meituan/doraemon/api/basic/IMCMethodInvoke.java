package com.meituan.doraemon.api.basic;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Calls a container module method by name from native code.
 */
public interface IMCMethodInvoke {
    void invoke(@NonNull String moduleName, JSONObject params, @NonNull IMCMethodInvokeCallback callback);
}
