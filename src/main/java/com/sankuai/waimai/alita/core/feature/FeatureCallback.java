/*
 * Reports one asynchronous outcome: a nullable JSON result or a nullable exception.
 */
package com.sankuai.waimai.alita.core.feature;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public interface FeatureCallback {
    void onSuccess(@Nullable JSONObject result);
    void onError(@Nullable Exception e);
}
