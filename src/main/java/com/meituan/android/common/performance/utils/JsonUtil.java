package com.meituan.android.common.performance.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * JSON helpers of the performance reports.
 */
public class JsonUtil {

    /** The map's entries as a JSON object; a null map gives an empty object. */
    public static JSONObject mapTo2JSONObject(Map<String, Object> map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        return json;
    }
}
