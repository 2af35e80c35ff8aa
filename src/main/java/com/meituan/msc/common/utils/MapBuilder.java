package com.meituan.msc.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Small maps from alternating keys and values, and merged copies of maps.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    /**
     * keysAndValues alternate key, value, key, value ...; a trailing key without value is
     * dropped.
     */
    public static <V> Map<String, V> of(Object... keysAndValues) {
        Map<String, V> map = new HashMap<>();
        if (keysAndValues != null) {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                map.put(String.valueOf(keysAndValues[i]), (V) keysAndValues[i + 1]);
            }
        }
        return map;
    }

    public static Map<String, Object> fromKeyValues(Object... keysAndValues) {
        return of(keysAndValues);
    }

    /**
     * A new map with the entries of first, then of second (second wins on equal keys); null maps
     * add nothing.
     */
    public static Map<String, Object> merge(Map<String, ?> first, Map<String, ?> second) {
        Map<String, Object> map = new HashMap<>();
        if (first != null) {
            map.putAll(first);
        }
        if (second != null) {
            map.putAll(second);
        }
        return map;
    }
}
