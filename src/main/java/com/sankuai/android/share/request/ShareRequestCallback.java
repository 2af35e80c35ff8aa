/*
 * Receives the outcome of ShareInfoRequest: either an error code with a message, or the response's
 * "data" object.
 */
package com.sankuai.android.share.request;

import org.json.JSONObject;

public interface ShareRequestCallback {
    void onFailure(int code, String message);

    void onSuccess(JSONObject data);
}
