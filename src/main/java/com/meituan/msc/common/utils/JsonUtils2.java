package com.meituan.msc.common.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the MSC container: org.json objects to and from maps and arrays, and objects to
 * JSON text through JsonUtils3's Gson.
 */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    /** The object as JSON text. */
    public static String toJson(Object object) {
        return JsonUtils3.gson.toJson(object);
    }

    /** The text as a JSON object, or null when it is empty or not a JSON object. */
    public static JSONObject parseJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Each element of the array as a string; null for a null array. */
    public static String[] toStringArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] result = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.optString(i);
        }
        return result;
    }

    /** The object's members as a map (empty for null); nested objects become maps, arrays lists and JSON null null. */
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toPlain(json.opt(key)));
        }
        return map;
    }

    private static Object toPlain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** The map as a JSON object; an empty object for a null map. */
    public static JSONObject toJSONObject(Map<String, ?> map) {
        if (map == null) {
            return new JSONObject();
        }
        return new JSONObject(map);
    }
}
