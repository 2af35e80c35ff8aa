package com.meituan.doraemon.api.net.request;

import org.json.JSONObject;

/**
 * Outcome of a container network request: the response JSON, or an error code and message.
 */
public interface IRequestCallback {
    void onSuccess(JSONObject jsonObject);

    void onFail(int errCode, String errMessage);
}
