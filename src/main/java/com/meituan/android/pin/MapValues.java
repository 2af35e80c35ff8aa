package com.meituan.android.pin;

import android.text.TextUtils;

import java.util.Map;

// Typed reads from a config params map; a missing key, null map or unconvertible value gives defVal.
public final class MapValues {

    private MapValues() {
    }

    public static String getString(Map<String, Object> map, String key, String defVal) {
        Object value = map == null ? null : map.get(key);
        return value == null ? defVal : String.valueOf(value);
    }

    public static boolean getBoolean(Map<String, Object> map, String key, boolean defVal) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                return false;
            }
        }
        return defVal;
    }

    public static int getInt(Map<String, Object> map, String key, int defVal) {
        Number number = toNumber(map == null ? null : map.get(key));
        return number == null ? defVal : number.intValue();
    }

    public static float getFloat(Map<String, Object> map, String key, float defVal) {
        Number number = toNumber(map == null ? null : map.get(key));
        return number == null ? defVal : number.floatValue();
    }

    public static double getDouble(Map<String, Object> map, String key, double defVal) {
        Number number = toNumber(map == null ? null : map.get(key));
        return number == null ? defVal : number.doubleValue();
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
