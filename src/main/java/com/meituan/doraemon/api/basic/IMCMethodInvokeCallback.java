package com.meituan.doraemon.api.basic;

import org.json.JSONObject;

/**
 * Outcome of a module method called through IMCMethodInvoke: its result as JSON (may be null),
 * or an error code and message.
 */
public interface IMCMethodInvokeCallback {
    void success(JSONObject result);

    void fail(int code, String message);
}
