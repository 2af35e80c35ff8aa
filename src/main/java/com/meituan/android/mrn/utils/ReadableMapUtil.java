/*
 * Reads typed values from a React Native ReadableMap and returns a fixed default (false, 0 or
 * null) instead of throwing. The default is used when the map is null, the key is empty or absent,
 * or the read itself fails, such as on a type mismatch.
 */
package com.meituan.android.mrn.utils;

import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;
import com.meituan.android.paladin.Paladin;

public final class ReadableMapUtil {

    static {
        Paladin.record(5949116956395926856L);
    }

    public static boolean getBoolean(ReadableMap readableMap, String key) {
        return getBooleanOrDefault(readableMap, key, false);
    }

    private static boolean getBooleanOrDefault(ReadableMap readableMap, String key, boolean defaultValue) {
        if (readableMap == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (readableMap.hasKey(key)) {
            try {
                return readableMap.getBoolean(key);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static long getLong(ReadableMap readableMap, String key) {
        return getLongOrDefault(readableMap, key, 0);
    }

    private static long getLongOrDefault(ReadableMap readableMap, String key, long defaultValue) {
        if (readableMap == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (readableMap.hasKey(key)) {
            try {
                // Numbers arrive as doubles and the cast truncates toward zero, so 3.9 becomes 3
                // and -3.9 becomes -3. NaN gives 0, and out-of-range values clamp to
                // Long.MIN_VALUE or Long.MAX_VALUE.
                return (long) readableMap.getDouble(key);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static String getString(ReadableMap readableMap, String key) {
        if (readableMap == null || TextUtils.isEmpty(key)) {
            return null;
        }
        if (readableMap.hasKey(key)) {
            try {
                return readableMap.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Only the exact strings false and 0 are falsy. null, the empty string, FALSE and any other
     * text count as true.
     */
    public static boolean isTruthy(String value) {
        return !("false".equals(value) || "0".equals(value));
    }

}
