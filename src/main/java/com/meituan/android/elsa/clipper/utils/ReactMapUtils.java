package com.meituan.android.elsa.clipper.utils;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 从MRN传入的ReadableMap中安全取值：map为空、无此key或值为null时返回默认值
 */
public final class ReactMapUtils {

    private ReactMapUtils() {
    }

    private static boolean has(ReadableMap map, String key) {
        return map != null && map.hasKey(key) && !map.isNull(key);
    }

    public static String getString(ReadableMap map, String key) {
        return getString(map, key, null);
    }

    public static String getString(ReadableMap map, String key, String defaultValue) {
        return has(map, key) && map.getType(key) == ReadableType.String ? map.getString(key) : defaultValue;
    }

    public static int getInt(ReadableMap map, String key) {
        return getInt(map, key, 0);
    }

    public static int getInt(ReadableMap map, String key, int defaultValue) {
        return has(map, key) && map.getType(key) == ReadableType.Number ? map.getInt(key) : defaultValue;
    }

    public static double getDouble(ReadableMap map, String key) {
        return getDouble(map, key, 0);
    }

    public static double getDouble(ReadableMap map, String key, double defaultValue) {
        return has(map, key) && map.getType(key) == ReadableType.Number ? map.getDouble(key) : defaultValue;
    }

    public static boolean getBoolean(ReadableMap map, String key) {
        return getBoolean(map, key, false);
    }

    public static boolean getBoolean(ReadableMap map, String key, boolean defaultValue) {
        return has(map, key) && map.getType(key) == ReadableType.Boolean ? map.getBoolean(key) : defaultValue;
    }

    public static ReadableMap getMap(ReadableMap map, String key) {
        return has(map, key) && map.getType(key) == ReadableType.Map ? map.getMap(key) : null;
    }

    public static ReadableArray getArray(ReadableMap map, String key) {
        return has(map, key) && map.getType(key) == ReadableType.Array ? map.getArray(key) : null;
    }

    /**
     * json字符串转为WritableMap，空串时返回空map；解析失败时抛出JSONException
     */
    public static WritableMap toWritableMap(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return Arguments.createMap();
        }
        return toWritableMap(new JSONObject(json));
    }

    private static WritableMap toWritableMap(JSONObject object) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, toWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                map.putString(key, (String) value);
            } else {
                map.putNull(key);
            }
        }
        return map;
    }

    private static WritableArray toWritableArray(JSONArray array) throws JSONException {
        WritableArray result = Arguments.createArray();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                result.pushMap(toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.pushArray(toWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                result.pushInt((Integer) value);
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof String) {
                result.pushString((String) value);
            } else {
                result.pushNull();
            }
        }
        return result;
    }
}
