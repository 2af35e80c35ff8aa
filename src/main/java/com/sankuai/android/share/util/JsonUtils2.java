/*
 * Converts and reads JSON across two libraries, Gson trees (JsonObject, JsonArray) and org.json
 * (JSONObject, JSONArray). Parse and convert methods turn any failure into null. The getters walk
 * a slash path through either tree kind via getValue and coerce the leaf, returning null or the
 * caller's default when the path or type doesn't fit. The put and append helpers write into
 * org.json containers, swallow exceptions and return the same container. The shared gson instance
 * backs every Gson call, and lock is taken only around the toString in copyJsonObject.
 */
package com.sankuai.android.share.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One Gson instance is reused by every method here; Gson is thread-safe, so sharing it needs
     * no locking.
     */
    public static final Gson gson;
    public static final Object lock;

    /**
     * Lets toMap's caller choose the Map implementation, since toMap only fills whatever create
     * returns.
     */
    public interface MapFactory {
        Map<String, Object> create();
    }

    static {
        Paladin.record(-2508948885642516545L);
        gson = new Gson();
        lock = new Object();
    }

    private static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        return gson.fromJson(str, cls);
    }

    private static <T> T fromJsonElement(JsonElement jsonElement, Class<T> cls) {
        return gson.fromJson(jsonElement, cls);
    }

    private static Map<String, Object> parseMap(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the Map<String, Object> type at runtime. With
            // Object values Gson yields nested maps and lists, and numbers come back as Double, so
            // {"n":1} gives n = 1.0. Malformed text or any other error returns null.
            return (Map) gson.fromJson(str, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception unused) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject jsonObject, MapFactory mapFactory) {
        Object[] args = {jsonObject, mapFactory};
        ChangeQuickRedirect changeQuickRedirect = JsonUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "21b96b0239478176dfea37058b4e1b62", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "21b96b0239478176dfea37058b4e1b62");
        }
        // Null comes back both for a null input and, further down, for an object with no keys,
        // because names() returns null then; callers never get an empty map.
        if (jsonObject == null) {
            return null;
        }
        JSONArray names = jsonObject.names();
        if (names != null) {
            Map<String, Object> map = mapFactory.create();
            int length = names.length();
            for (int i = 0; i < length; i++) {
                try {
                    String string = names.getString(i);
                    // Values are stored as org.json returns them, so nested objects stay
                    // JSONObject rather than becoming maps. A key whose read throws JSONException
                    // is skipped and the loop goes on.
                    map.put(string, jsonObject.get(string));
                } catch (JSONException unused) {
                }
            }
            return map;
        }
        return null;
    }

    private static JSONObject parseOrgJsonObject(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONObject(str);
        } catch (JSONException unused) {
            return null;
        }
    }

    private static JSONObject toOrgJsonObject(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            // Converts by serializing the Gson tree to text and reparsing it with org.json, so the
            // result shares no objects with the input; any failure yields null.
            return new JSONObject(gson.toJson(jsonObject));
        } catch (Exception unused) {
            return null;
        }
    }

    public static JsonObject parseJsonObject(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // getAsJsonObject throws when the parsed root is not an object, for example "[1]";
            // that exception is caught, so non-object JSON returns null just like malformed text.
            return new JsonParser().parse(str).getAsJsonObject();
        } catch (Exception unused) {
            return null;
        }
    }

    private static JsonObject parseJsonObjectFromReader(JsonReader jsonReader) {
        if (jsonReader == null) {
            return null;
        }
        try {
            // Same as parseJsonObject but reading from the given JsonReader; a non-object root or
            // a read error also gives null.
            return new JsonParser().parse(jsonReader).getAsJsonObject();
        } catch (Exception unused) {
            return null;
        }
    }

    private static JSONArray parseOrgJsonArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException unused) {
            return null;
        }
    }

    private static JSONArray toOrgJsonArray(JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        try {
            // Same text round trip as toOrgJsonObject, applied to arrays.
            return new JSONArray(gson.toJson(jsonArray));
        } catch (Exception unused) {
            return null;
        }
    }

    public static JsonArray parseJsonArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // A root that is not an array, such as "{}", makes getAsJsonArray throw, and the
            // result is null.
            return new JsonParser().parse(str).getAsJsonArray();
        } catch (Exception unused) {
            return null;
        }
    }

    // Resolves a slash-separated path such as "data/items/0" through JSON objects and arrays.
    private static Object getValue(Object obj, String path) {
        // Example: for "data/items/0" the first pass takes key "data" and leaves "items/0", the
        // next takes "items", and the last finds no slash, reads index 0 and returns it. A null
        // obj or path returns null at once.
        Object value = null;
        if (obj == null || path == null) {
            return null;
        }
        String key;
        String remainingPath;
        int indexOf = path.indexOf(47);
        if (indexOf < 0) {
            key = path;
            remainingPath = null;
        } else {
            key = path.substring(0, indexOf);
            remainingPath = path.substring(indexOf + 1);
        }
        try {
            // Object keys must exist, else null. Array keys are parsed as integers, so a
            // non-numeric key or an out-of-range index throws, is caught and leaves value null.
            // Any other obj type, such as a primitive reached before the path ends, also gives
            // null.
            if (obj instanceof JSONObject) {
                if (!((JSONObject) obj).has(key)) {
                    return null;
                }
                value = ((JSONObject) obj).get(key);
            } else if (obj instanceof JsonObject) {
                if (!((JsonObject) obj).has(key)) {
                    return null;
                }
                value = ((JsonObject) obj).get(key);
            } else if (obj instanceof JSONArray) {
                value = ((JSONArray) obj).get(Integer.parseInt(key));
            } else if (obj instanceof JsonArray) {
                value = ((JsonArray) obj).get(Integer.parseInt(key));
            }
        } catch (Exception unused) {
        }
        // Recursion continues only while path remains and the value is non-null, so a missing step
        // anywhere ends the walk with null.
        return (value == null || remainingPath == null) ? value : getValue(value, remainingPath);
    }

    public static String getString(Object obj, String str) {
        Object value = getValue(obj, str);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Gson leaves arrive as JsonPrimitive rather than String, so getAsString is used to avoid
        // the quoted form toString would give. A JsonNull leaf maps to null, and other values,
        // such as numbers or nested containers, fall through to String.valueOf.
        if (value instanceof JsonPrimitive) {
            return ((JsonPrimitive) value).getAsString();
        }
        if (value instanceof JsonNull) {
            return null;
        }
        return String.valueOf(value);
    }

    public static int getInt(Object obj, String str, int defaultValue) {
        Object value = getValue(obj, str);
        if (value == null) {
            return defaultValue;
        }
        // org.json leaves come as boxed numbers or strings and Gson leaves as JsonPrimitive, and
        // each branch handles one of these. Fractional numbers truncate toward zero, so 3.9 gives
        // 3, but the string "3.9" fails parseInt and gives defaultValue.
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException unused) {
                return defaultValue;
            }
        } else if (!(value instanceof JsonPrimitive)) {
            return defaultValue;
        } else {
            try {
                return ((JsonPrimitive) value).getAsInt();
            } catch (Exception unused) {
                return defaultValue;
            }
        }
    }

    private static long getLong(Object obj, String str, long defaultValue) {
        Object value = getValue(obj, str);
        if (value == null) {
            return defaultValue;
        }
        // Same branch order as getInt, with Long.parseLong for strings; a container leaf gives
        // defaultValue.
        if (value instanceof Long) {
            return ((Long) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException unused) {
                return defaultValue;
            }
        } else if (!(value instanceof JsonPrimitive)) {
            return defaultValue;
        } else {
            try {
                return ((JsonPrimitive) value).getAsLong();
            } catch (Exception unused) {
                return defaultValue;
            }
        }
    }

    private static double getDouble(Object obj, String str, double defaultValue) {
        Object value = getValue(obj, str);
        if (value == null) {
            return defaultValue;
        }
        // Same conversions as getInt in double form; the string "1e3" parses to 1000.0.
        if (value instanceof Double) {
            return ((Double) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException unused) {
                return defaultValue;
            }
        } else if (!(value instanceof JsonPrimitive)) {
            return defaultValue;
        } else {
            try {
                return ((JsonPrimitive) value).getAsDouble();
            } catch (Exception unused) {
                return defaultValue;
            }
        }
    }

    private static float getFloat(Object obj, String str, float defaultValue) {
        Object value = getValue(obj, str);
        if (value == null) {
            return defaultValue;
        }
        // Same conversions as getInt in float form; a Double narrows through floatValue and may
        // lose precision.
        if (value instanceof Float) {
            return ((Float) value).floatValue();
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException unused) {
                return defaultValue;
            }
        } else if (!(value instanceof JsonPrimitive)) {
            return defaultValue;
        } else {
            try {
                return ((JsonPrimitive) value).getAsFloat();
            } catch (Exception unused) {
                return defaultValue;
            }
        }
    }

    public static boolean getBoolean(Object obj, String str, boolean defaultValue) {
        Object value = getValue(obj, str);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        // Strings are read loosely: "true" and "false" in any case map as expected, "0" and ""
        // give false, and any other text, even "no", gives true.
        if (value instanceof String) {
            String text = (String) value;
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
            if ("0".equalsIgnoreCase(text) || text.length() == 0) {
                return false;
            }
            return true;
        } else if (value instanceof Number) {
            // Numbers go through intValue first, so 0.5 truncates to 0 and gives false, while 2
            // gives true.
            return ((Number) value).intValue() != 0;
        } else {
            if (!(value instanceof JsonPrimitive)) {
                return defaultValue;
            }
            try {
                // A Gson leaf is decided by getAsBoolean alone; the loose string and number rules
                // above do not apply to it.
                return ((JsonPrimitive) value).getAsBoolean();
            } catch (Exception unused) {
                return defaultValue;
            }
        }
    }

    private static JSONObject getOrgJsonObject(Object obj, String str) {
        Object value = getValue(obj, str);
        // Only an org.json object passes, so a Gson JsonObject at the same path, or any other
        // type, gives null.
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return null;
    }

    public static JsonObject getJsonObject(Object obj, String str) {
        Object value = getValue(obj, str);
        // Only a Gson JsonObject passes; an org.json object at the path gives null.
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        return null;
    }

    private static JSONArray getOrgJsonArray(Object obj, String str) {
        Object value = getValue(obj, str);
        // Both array getters also check the library type, so each works only on trees of its own
        // kind.
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return null;
    }

    public static JsonArray getJsonArray(Object obj, String str) {
        Object value = getValue(obj, str);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        return null;
    }

    /**
     * org.json rejects some input, such as a null key, by throwing. These put helpers drop that
     * error and return the container unchanged, so a caller cannot tell the write failed. A null
     * jsonObject raises NullPointerException inside the try, which is caught, and null is
     * returned.
     */
    private static JSONObject putBoolean(JSONObject jsonObject, String str, boolean value) {
        try {
            jsonObject.put(str, value);
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    private static JSONObject putInt(JSONObject jsonObject, String str, int value) {
        try {
            jsonObject.put(str, value);
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    private static JSONObject putLong(JSONObject jsonObject, String str, long value) {
        try {
            jsonObject.put(str, value);
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    /**
     * A NaN or infinite value makes put throw JSONException, so the key is silently left unset.
     */
    private static JSONObject putDouble(JSONObject jsonObject, String str, double value) {
        try {
            jsonObject.put(str, value);
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    private static JSONObject putObject(JSONObject jsonObject, String str, Object obj) {
        try {
            jsonObject.put(str, obj);
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    /**
     * The append helpers handle errors the same way as the put helpers: a NaN double is dropped,
     * and a null array returns null.
     */
    private static JSONArray appendBoolean(JSONArray jsonArray, boolean value) {
        try {
            jsonArray.put(value);
        } catch (Exception unused) {
        }
        return jsonArray;
    }

    private static JSONArray appendInt(JSONArray jsonArray, int value) {
        try {
            jsonArray.put(value);
        } catch (Exception unused) {
        }
        return jsonArray;
    }

    private static JSONArray appendLong(JSONArray jsonArray, long value) {
        try {
            jsonArray.put(value);
        } catch (Exception unused) {
        }
        return jsonArray;
    }

    private static JSONArray appendDouble(JSONArray jsonArray, double value) {
        try {
            jsonArray.put(value);
        } catch (Exception unused) {
        }
        return jsonArray;
    }

    private static JSONArray appendObject(JSONArray jsonArray, Object obj) {
        try {
            jsonArray.put(obj);
        } catch (Exception unused) {
        }
        return jsonArray;
    }

    @Nullable
    private static JSONObject copyJsonObject(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            String str = null;
            // The object is serialized under lock and then reparsed, giving a deep copy whose
            // later edits do not reach the original. The lock is taken only here, so it orders
            // only the toString calls made through this method.
            synchronized (lock) {
                str = jsonObject.toString();
            }
            if (TextUtils.isEmpty(str)) {
                return new JSONObject("");
            }
            return new JSONObject(str);
        } catch (JSONException unused) {
            return null;
        }
    }
}
