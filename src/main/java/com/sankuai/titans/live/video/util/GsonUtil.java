package com.sankuai.titans.live.video.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts player event bundles into JSON for the page.
 */
public final class GsonUtil {

    private GsonUtil() {
    }

    /**
     * One entry per bundle key, values as JSONObject.wrap gives them; empty for a null bundle.
     */
    public static JSONObject parseBundle(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // skip a value JSON cannot hold
            }
        }
        return json;
    }
}
