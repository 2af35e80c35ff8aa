package com.meituan.msc.jse.bridge;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.msc.common.utils.JsonUtils3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Conversions between Java objects and JSON for the bridge: Gson text for beans, plain maps and
 * lists for org.json values, JSON for bundles.
 */
public final class ConversionUtil {
    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().create();

    private ConversionUtil() {
    }

    public static Gson getGson() {
        return JsonUtils3.gson;
    }

    public static String toJsonString(Object object) {
        return getGson().toJson(object);
    }

    /**
     * Like toJsonString, but null fields are written as null instead of being left out.
     */
    public static String toJsonStringWithNullValue(Object object) {
        return GSON_WITH_NULLS.toJson(object);
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        return getGson().fromJson(json, type);
    }

    /**
     * A JSONObject becomes a Map, a JSONArray a List (recursively), JSONObject.NULL becomes null;
     * other values are returned as they are.
     */
    public static Object fromJson(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return convertJSONToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value;
    }

    public static Map<String, Object> convertJSONToMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(jsonObject.get(key)));
        }
        return map;
    }

    /**
     * Every extra of the bundle, nested bundles as nested objects; values JSON cannot hold are
     * left out.
     */
    public static JSONObject fromBundle(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        if (bundle == null) {
            return jsonObject;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                jsonObject.put(key, value instanceof Bundle ? fromBundle((Bundle) value) : JSONObject.wrap(value));
            } catch (JSONException e) {
                // not representable in JSON: left out
            }
        }
        return jsonObject;
    }
}
