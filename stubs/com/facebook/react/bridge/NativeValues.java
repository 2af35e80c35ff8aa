// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversions shared by the stand-in maps and arrays. Values are kept in the form JS would see
 * them: null, Boolean, Double, String, ReadableMap, ReadableArray.
 */
final class NativeValues {

    private NativeValues() {
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray) {
            return ReadableType.Array;
        }
        throw new IllegalArgumentException("Not a JS value: " + value.getClass().getName());
    }

    /** Turns a Java value (boxed primitive, String, Map, List, array, Bundle) into a JS value. */
    static Object fromJava(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Character) {
            return value.toString();
        } else if (value instanceof Map) {
            WritableNativeMap map = new WritableNativeMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.putValue(String.valueOf(entry.getKey()), fromJava(entry.getValue()));
            }
            return map;
        } else if (value instanceof List) {
            WritableNativeArray array = new WritableNativeArray();
            for (Object item : (List<?>) value) {
                array.pushValue(fromJava(item));
            }
            return array;
        } else if (value.getClass().isArray()) {
            WritableNativeArray array = new WritableNativeArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.pushValue(fromJava(Array.get(value, i)));
            }
            return array;
        } else if (value instanceof Bundle) {
            return Arguments.fromBundle((Bundle) value);
        }
        throw new IllegalArgumentException("Could not convert " + value.getClass());
    }

    /** Turns a JS value back into plain Java: HashMap, ArrayList, Double, String, Boolean. */
    static Object toJava(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    static HashMap<String, Object> toHashMap(Map<String, Object> values) {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            result.put(entry.getKey(), toJava(entry.getValue()));
        }
        return result;
    }

    static ArrayList<Object> toArrayList(List<Object> values) {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : values) {
            result.add(toJava(value));
        }
        return result;
    }
}
