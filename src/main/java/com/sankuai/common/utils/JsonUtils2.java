package com.sankuai.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Gson 的 json 工具。取值的 key 可以是用 "/" 分隔的路径，例如 "nestScrollSwitch/ixvoza/enable"。
 * 解析失败、路径不存在或类型不对时返回 null 或调用方给的默认值，不抛异常。
 */
public final class JsonUtils2 {

    private static final Gson GSON = new Gson();
    private static final String PATH_SEPARATOR = "/";

    private JsonUtils2() {
    }

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return fromJsonWithType(json, type);
    }

    public static <T> T fromJsonWithType(JsonElement json, Type type) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析为 JsonObject，不是 json 对象时返回 null。
     */
    public static JsonObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonObject parseJsonObject(String json) {
        return parse(json);
    }

    public static JsonObject toJsonObject(String json) {
        return parseJsonObject(json);
    }

    /**
     * 解析为 org.json 的 JSONArray，不是 json 数组时返回 null。
     */
    public static JSONArray toJsonArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按路径取值，路径中途不是对象或值不存在时返回 null。
     */
    public static JsonElement getByPath(JsonObject jsonObject, String path) {
        if (jsonObject == null || path == null) {
            return null;
        }
        JsonElement current = jsonObject;
        for (String key : path.split(PATH_SEPARATOR)) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(key);
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    public static JsonElement getJsonElement(JsonObject jsonObject, String path) {
        return getByPath(jsonObject, path);
    }

    public static JsonObject getJsonObject(JsonObject jsonObject, String path) {
        JsonElement element = getByPath(jsonObject, path);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static JsonArray getJsonArray(JsonObject jsonObject, String path) {
        JsonElement element = getByPath(jsonObject, path);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    /**
     * 基本类型的值取其文字，对象和数组取其 json 文本，不存在时返回 null。
     */
    public static String getString(JsonObject jsonObject, String path) {
        JsonElement element = getByPath(jsonObject, path);
        if (element == null) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.optString(key);
    }

    public static boolean getBoolean(JsonObject jsonObject, String path, boolean defaultValue) {
        JsonElement element = getByPath(jsonObject, path);
        if (element == null || !element.isJsonPrimitive()) {
            return defaultValue;
        }
        try {
            return element.getAsBoolean();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(JsonObject jsonObject, String path, int defaultValue) {
        JsonElement element = getByPath(jsonObject, path);
        if (element == null || !element.isJsonPrimitive()) {
            return defaultValue;
        }
        try {
            return element.getAsInt();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float getFloat(JsonObject jsonObject, String path, float defaultValue) {
        JsonElement element = getByPath(jsonObject, path);
        if (element == null || !element.isJsonPrimitive()) {
            return defaultValue;
        }
        try {
            return element.getAsFloat();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
