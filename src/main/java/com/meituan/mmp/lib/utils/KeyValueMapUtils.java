package com.meituan.mmp.lib.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds maps from alternating keys and values.
 */
public final class KeyValueMapUtils {

    private KeyValueMapUtils() {
    }

    /**
     * asMap("a", 1, "b", 2) gives {a=1, b=2}; a trailing key without a value is dropped.
     */
    public static Map<String, Object> asMap(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        if (keyValues == null) {
            return map;
        }
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }
}
