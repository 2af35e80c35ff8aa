package com.sankuai.waimai.alita.core.base.util;

import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.feature.FeatureCallback;

import org.json.JSONObject;

/**
 * Hands a feature result or failure to a callback that may be null.
 */
public final class CallbackUtil {
    private CallbackUtil() {
    }

    public static void dispatch(@Nullable FeatureCallback callback, @Nullable JSONObject result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void dispatch(@Nullable FeatureCallback callback, @Nullable Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
