package com.sankuai.eh.component.service.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe Gson helpers of the EH container: every read returns null or the given default
 * instead of throwing.
 */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    public static JsonElement parse(String json) {
        try {
            return json == null ? null : new JsonParser().parse(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonElement parseJson(String json) {
        return parse(json);
    }

    public static JsonElement parseElement(String json) {
        return parse(json);
    }

    public static String toJson(Object obj, boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        Gson gson = builder.create();
        return gson.toJson(obj);
    }

    public static boolean isJsonObject(JsonElement element) {
        return element != null && element.isJsonObject();
    }

    /** Member key of an object element, null when absent or not an object. */
    public static JsonElement get(JsonElement element, String key) {
        if (element == null || !element.isJsonObject() || key == null) {
            return null;
        }
        return element.getAsJsonObject().get(key);
    }

    public static JsonElement getElement(JsonElement element, String key) {
        return get(element, key);
    }

    public static JsonElement getMember(JsonElement element, String key) {
        return get(element, key);
    }

    public static JsonElement getChild(JsonElement element, String key) {
        return get(element, key);
    }

    /** Follows the keys one object level at a time. */
    public static JsonElement getPath(JsonElement element, String... keys) {
        JsonElement current = element;
        if (keys != null) {
            for (String key : keys) {
                current = get(current, key);
                if (current == null) {
                    return null;
                }
            }
        }
        return current;
    }

    public static JsonArray getAsJsonArray(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    public static JsonArray asJsonArray(JsonElement element) {
        return getAsJsonArray(element);
    }

    public static JsonArray getAsArray(JsonElement element) {
        return getAsJsonArray(element);
    }

    public static JsonArray getJsonArray(JsonElement element) {
        return getAsJsonArray(element);
    }

    /** The element's own string value, or def. */
    public static String getAsString(JsonElement element, String def) {
        try {
            if (element != null && element.isJsonPrimitive()) {
                return element.getAsString();
            }
        } catch (Exception ignored) {
        }
        return def;
    }

    public static String getStringOrDefault(JsonElement element, String def) {
        return getAsString(element, def);
    }

    /** String value of member key of an object element, or null. */
    public static String getString(JsonElement element, String key) {
        return getAsString(get(element, key), null);
    }

    public static String getStringValue(JsonElement element, String key) {
        return getString(element, key);
    }

    public static String optString(Object value, String def) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof JsonElement) {
            return getAsString((JsonElement) value, def);
        }
        return value == null ? def : String.valueOf(value);
    }

    public static Boolean getBoolean(JsonElement element, Boolean def) {
        try {
            if (element != null && element.isJsonPrimitive()) {
                return element.getAsBoolean();
            }
        } catch (Exception ignored) {
        }
        return def;
    }

    public static boolean asBoolean(JsonElement element, boolean def) {
        return getBoolean(element, def);
    }

    public static int getAsInt(JsonElement element, int def) {
        try {
            if (element != null && element.isJsonPrimitive()) {
                return element.getAsInt();
            }
        } catch (Exception ignored) {
        }
        return def;
    }

    public static int getInt(JsonElement element, int def) {
        return getAsInt(element, def);
    }

    public static int asInt(JsonElement element, int def) {
        return getAsInt(element, def);
    }

    /** String values of the array items; def for items that are not primitives. */
    public static List<String> toStringList(JsonArray array, String def) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement item : array) {
                list.add(getAsString(item, def));
            }
        }
        return list;
    }

    /** Builds a JsonObject field by field. */
    public static class JsonBuilder {
        public final JsonObject json = new JsonObject();

        public JsonBuilder put(String key, Object value) {
            if (value == null) {
                json.add(key, null);
            } else if (value instanceof JsonElement) {
                json.add(key, (JsonElement) value);
            } else if (value instanceof Boolean) {
                json.add(key, new JsonPrimitive((Boolean) value));
            } else if (value instanceof Number) {
                json.add(key, new JsonPrimitive((Number) value));
            } else {
                json.add(key, new JsonPrimitive(String.valueOf(value)));
            }
            return this;
        }
    }
}
