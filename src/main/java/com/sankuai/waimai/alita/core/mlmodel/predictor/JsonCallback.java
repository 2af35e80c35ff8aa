/*
 * Receives an outcome as a nullable JSON object on success, or a nullable exception on failure.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public interface JsonCallback {
    void onSuccess(@Nullable JSONObject result);
    void onError(@Nullable Exception exception);
}
