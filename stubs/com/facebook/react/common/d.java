// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

/** The obfuscated name under which part of the app calls MapBuilder. */
public class d {

    /** MapBuilder.newHashMap. */
    public static <K, V> HashMap<K, V> a() {
        return MapBuilder.newHashMap();
    }

    /** An empty map (MapBuilder.of with no entries). */
    public static <K, V> Map<K, V> b() {
        return MapBuilder.newHashMap();
    }

    /** MapBuilder.of(k, v). */
    public static <K, V> Map<K, V> a(K k, V v) {
        return MapBuilder.of(k, v);
    }

    /** MapBuilder.builder. */
    public static <K, V> MapBuilder.Builder<K, V> c() {
        return MapBuilder.builder();
    }
}
