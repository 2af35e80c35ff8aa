package com.sankuai.ehcore.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Null-safe Gson reads of the EH core; values that are missing or of another kind give the
 * default.
 */
public final class EHJsonUtil {
    private static final Gson GSON = new Gson();

    private EHJsonUtil() {
    }

    public static JsonElement parse(String json) {
        try {
            return json == null ? null : new JsonParser().parse(json);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T parse(String json, Type type) {
        try {
            return json == null ? null : (T) GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonElement element(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return parse((String) value);
        }
        return value == null ? null : GSON.toJsonTree(value);
    }

    public static JsonElement get(Object object, String key) {
        JsonElement e = element(object);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
    }

    public static JsonElement getElement(Object object, String key) {
        return get(object, key);
    }

    /** The value read as the default's type (Boolean, String, Integer, Long, Double). */
    @SuppressWarnings("unchecked")
    public static <T> T orDefault(JsonElement e, T def) {
        try {
            if (e == null || !e.isJsonPrimitive() || def == null) {
                return def;
            }
            if (def instanceof Boolean) {
                return (T) Boolean.valueOf(e.getAsBoolean());
            }
            if (def instanceof String) {
                return (T) e.getAsString();
            }
            if (def instanceof Integer) {
                return (T) Integer.valueOf(e.getAsInt());
            }
            if (def instanceof Long) {
                return (T) Long.valueOf(e.getAsLong());
            }
            if (def instanceof Double) {
                return (T) Double.valueOf(e.getAsDouble());
            }
        } catch (Exception ignored) {
        }
        return def;
    }

    public static String getString(Object value, String def) {
        if (value instanceof String) {
            return (String) value;
        }
        JsonElement e = value instanceof JsonElement ? (JsonElement) value : null;
        return orDefault(e, def);
    }

    public static String optString(Object value, String def) {
        return getString(value, def);
    }

    public static boolean getBoolean(Object value, boolean def) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return orDefault(value instanceof JsonElement ? (JsonElement) value : null, def);
    }

    public static int getInt(Object value, int def) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return orDefault(value instanceof JsonElement ? (JsonElement) value : null, def);
    }

    /** The value as an array; a single value becomes a one-item array, null an empty one. */
    public static JsonArray toJsonArray(Object value) {
        JsonElement e = value instanceof JsonElement ? (JsonElement) value : (value == null ? null : GSON.toJsonTree(value));
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray array = new JsonArray();
        if (e != null && !e.isJsonNull()) {
            array.add(e);
        }
        return array;
    }
}
