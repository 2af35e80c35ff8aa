package com.meituan.mmp.main;

import org.json.JSONObject;

/**
 * Where an API call of a mini program answers: success with its result object (null for none), or
 * failure, bare or with an error object.
 */
public interface IApiCallback {
    void onSuccess(JSONObject result);

    void onFail();

    void onFail(JSONObject error);
}
