package com.meituan.doraemon.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the container.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * A deep copy of source made through its text form; null for null or unparsable input.
     */
    public static JSONObject cloneJSONObject(JSONObject source) {
        if (source == null) {
            return null;
        }
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
