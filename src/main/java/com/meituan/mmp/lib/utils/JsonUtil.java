package com.meituan.mmp.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the mini-program runtime.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** A new object holding the one pair key → value. */
    public static JSONObject create(String key, Object value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
            // only a null key fails, and then the object stays empty
        }
        return object;
    }
}
