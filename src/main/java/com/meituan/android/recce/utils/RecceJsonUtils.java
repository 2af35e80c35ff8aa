package com.meituan.android.recce.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payloads of view events.
 */
public final class RecceJsonUtils {

    private RecceJsonUtils() {
    }

    public static final class Builder {
        public final JSONObject jsonObject = new JSONObject();

        /**
         * A key org.json refuses (such as a NaN number) is left out.
         */
        public Builder put(String key, Object value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public String build() {
            return jsonObject.toString();
        }
    }
}
