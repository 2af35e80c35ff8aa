package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Conversions between JSON values and plain Java collections. */
public final class MRNConvertUtils {

    private static final Gson GSON = new Gson();

    private MRNConvertUtils() {
    }

    /** One shared Gson for MRN's JSON parsing. */
    public static Gson getGson() {
        return GSON;
    }

    /** A JSON object as a map; nested objects and arrays become maps and lists. Null gives null. */
    public static Map<String, Object> toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(json.opt(key)));
        }
        return map;
    }

    /** A React Native map as a plain map, nested values converted alike. Null gives null. */
    public static Map<String, Object> toMap(ReadableMap map) {
        return map == null ? null : map.toHashMap();
    }

    /** The value of one key of a React Native map as a plain value; null when absent. */
    public static Object getValue(ReadableMap map, String key) {
        return map == null || !map.hasKey(key) ? null : map.toHashMap().get(key);
    }

    /** Same as toWritableMap: a JSON object as a React Native map. */
    public static WritableMap fromJson(JSONObject json) throws JSONException {
        return toWritableMap(json);
    }

    /** A JSON object as a React Native map, nested values converted alike. */
    public static WritableMap toWritableMap(JSONObject json) throws JSONException {
        return Arguments.makeNativeMap(toMap(json));
    }

    /** A JSON array as a React Native array, nested values converted alike. */
    public static WritableArray toWritableArray(JSONArray array) throws JSONException {
        return Arguments.fromList(toList(array));
    }

    private static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(convert(array.opt(i)));
        }
        return list;
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
