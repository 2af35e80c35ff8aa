/*
 * Wraps Gson so that JSON conversion never throws to the caller. Both fromJson overloads and
 * toJson share one static Gson, log failures through LogUtils2, and return null or an empty string
 * instead. parseToMap builds its own Gson on each call and returns a map of top-level keys whose
 * values remain JsonElements.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GsonUtils2 {

    public static final String LOG_PREFIX = "GsonUtils-->";

    static {
        Paladin.record(-3374103943640739023L);
    }

    /**
     * Used by both fromJson overloads and by toJson. It is public and non-final, so replacing it
     * changes how all three parse and serialise.
     */
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        T entity = null;
        try {
            // Null or empty input skips Gson and yields null, which is the same result as a parse
            // failure, so callers cannot tell the two apart.
            if (!TextUtils.isEmpty(json)) {
                entity =  gson.fromJson(json, type);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error("PinWifiManager", LOG_PREFIX + "fromJson error = " + e.getMessage());
        }
        return entity;
    }

    public static String toJson(Object o) {
        if (o == null) {
            // A null object becomes an empty string, not the JSON literal null.
            return "";
        }
        String json = "";
        try {
            json =  gson.toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.error("PinWifiManager", LOG_PREFIX + "fromJson error = " + e.getMessage());
        }
        return json;
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        T entity = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                entity =  gson.fromJson(json, typeOfT);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error("PinWifiManager", LOG_PREFIX + "fromJson error = " + e.getMessage());
        }
        return entity;
    }

    public static HashMap<String, Object> parseToMap(String content) {
        try {
            // The adapter is registered for exactly HashMap<String, Object>, the type requested
            // below, so the whole document goes through deserializeToMap. A root that is not a
            // JSON object makes getAsJsonObject throw, and the catch then returns null.
            Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<HashMap<String, Object>>() {
            }.getType(), (JsonDeserializer<Object>) (json, typeOfT, context) -> deserializeToMap(json, typeOfT, context)).create();
            return gson.fromJson(content, new TypeToken<HashMap<String, Object>>() {

            }.getType());
        } catch (Throwable e) {
            return null;
        }
    }

    // Copies the top-level members into a map, keeping the values as JsonElements
    private static Object deserializeToMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Map<String, Object> map = new HashMap<>();
        JsonObject jsonObject = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entried = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entried) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
