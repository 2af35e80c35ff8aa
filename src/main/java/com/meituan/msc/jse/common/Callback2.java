package com.meituan.msc.jse.common;

import java.util.Map;

/**
 * Map helpers under the name the bridge code calls them by; same maps as MapBuilder.
 */
public final class Callback2 {

    private Callback2() {
    }

    public static <K, V> Map<K, V> newMap() {
        return MapBuilder.newHashMap();
    }

    public static <K, V> Map<K, V> of(K k1, V v1) {
        return MapBuilder.of(k1, v1);
    }

    public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2) {
        return MapBuilder.of(k1, v1, k2, v2);
    }

    public static <K, V> Map<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
        return MapBuilder.of(k1, v1, k2, v2, k3, v3);
    }
}
