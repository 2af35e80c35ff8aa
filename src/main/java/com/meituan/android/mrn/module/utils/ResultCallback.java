/*
 * Callback pair for a JSON result: success, or failure with error code and cause.
 */
package com.meituan.android.mrn.module.utils;

import org.json.JSONObject;

public interface ResultCallback {

    void onSuccessResult(JSONObject originResult);

    void onFailResult(String errCode, Throwable throwable, JSONObject originResult);

}
