/*
 * Builds mutable HashMaps in three ways: empty, pre-filled from one to seven key-value pairs given
 * in order, or through a MapBuilder. A MapBuilder accepts puts until a single build call hands
 * back its map and locks the builder. Every mapOf overload gets its map from createMap, which
 * calls newHashMap, so the map type of all of them follows newHashMap. Each method first asks
 * PatchProxy, via the shared changeQuickRedirect field, whether to return a dispatched result in
 * place of its own body.
 */
package com.meituan.android.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Map 相关工具类
 */
public final class MapUtils2 {
    /**
     * Hook handed to PatchProxy at the start of each static method here. Each method copies it
     * into a local of the same name before the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3057681888526795849L);
    }

    /**
     * 快速创建 HashMap。
     */
    public static <K, V> HashMap<K, V> newHashMap() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result is cast and
        // returned, and no map is created here.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b5003a38040998f8c562e4c84f07e5e4", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b5003a38040998f8c562e4c84f07e5e4");
        }
        // Each call returns a new, empty map that is not synchronized. HashMap accepts one null
        // key and any number of null values.
        return new HashMap<>();
    }

    private static <K, V> Map<K, V> createMap() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f3ca4b883d4940aeade4c1b22118a589", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f3ca4b883d4940aeade4c1b22118a589");
        }
        // Delegates to newHashMap, so all mapOf overloads share one map type.
        return newHashMap();
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1) {
        Object[] args = {key1, value1};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fe20e4b4357d7c60059d1b6e3d6f3d80", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fe20e4b4357d7c60059d1b6e3d6f3d80");
        }
        // Example: mapOf("a", 1) gives {a=1}. A null key or value is stored as given, because
        // HashMap accepts both.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        return map;
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2) {
        Object[] args = {key1, value1, key2, value2};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0d82f6d654672d5cbaa3843fb1e924e0", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0d82f6d654672d5cbaa3843fb1e924e0");
        }
        // Pairs are put in argument order, so a repeated key keeps the later value: mapOf("k", 1,
        // "k", 2) yields {k=2} with size 1.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3) {
        Object[] args = {key1, value1, key2, value2, key3, value3};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "72a1f2b7c8f77eeb4fc35a0c46f1fa3b", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "72a1f2b7c8f77eeb4fc35a0c46f1fa3b");
        }
        // The resulting size is three minus the number of repeated keys. Iteration order follows
        // HashMap hashing, not the order of the arguments.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return map;
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3, K key4,
                                          V value4) {
        Object[] args = {key1, value1, key2, value2, key3, value3, key4, value4};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0ba74014673e6d359c57f34ac8c991c4", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0ba74014673e6d359c57f34ac8c991c4");
        }
        // With keys a, b, a, c the result has three entries, and a maps to value3, because the
        // third put overwrites the first.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        return map;
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3, K key4,
                                          V value4, K key5, V value5) {
        Object[] args = {key1, value1, key2, value2, key3, value3, key4, value4, key5, value5};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "13232ba5b03f0ec2b341461ffe74f113", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "13232ba5b03f0ec2b341461ffe74f113");
        }
        // Inserted left to right. Each put replaces any earlier entry whose key is equal under
        // equals and hashCode.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        return map;
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3, K key4,
                                          V value4, K key5, V value5, K key6, V value6) {
        Object[] args = {key1, value1, key2, value2, key3, value3, key4, value4, key5, value5, key6, value6};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "12f295cc4dd31ad70f9a1c6bd8533a15", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "12f295cc4dd31ad70f9a1c6bd8533a15");
        }
        // The returned map stays mutable, so callers may add or remove entries afterwards.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        map.put(key6, value6);
        return map;
    }

    private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3, K key4,
                                          V value4, K key5, V value5, K key6, V value6, K key7, V value7) {
        Object[] args = {key1, value1, key2, value2, key3, value3, key4, value4, key5, value5, key6, value6, key7, value7};
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5751dc0f38883e5428fc0088269b6ae3", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5751dc0f38883e5428fc0088269b6ae3");
        }
        // This is the largest fixed-arity overload. MapBuilder.put has no count limit and can fill
        // larger maps.
        Map<K, V> map = createMap();
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
        map.put(key5, value5);
        map.put(key6, value6);
        map.put(key7, value7);
        return map;
    }

    private static <K, V> MapBuilder<K, V> newMapBuilder() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MapUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5509c2dabd7719d33843b1649d1d760f", 4611686018427387904L)) {
            return (MapBuilder) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5509c2dabd7719d33843b1649d1d760f");
        }
        // Each call returns a new builder with its own map, sharing no state with other builders.
        return new MapBuilder<>();
    }

    /**
     * Single-use builder. put adds entries while mutable is true, and build sets mutable to false
     * and returns the collected map. After that, both put and build throw IllegalStateException.
     * Example: newMapBuilder().put("a", 1).put("b", 2).build() returns {a=1, b=2}, and a further
     * put on that builder throws.
     */
    public static final class MapBuilder<K, V> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Declared with a raw type. put and build treat it as Map<K, V>.
         */
        public Map map;
        /**
         * True from construction until build succeeds. put and build check it before touching map.
         */
        public boolean mutable;

        private MapBuilder() {
            Object[] args = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = MapBuilder.changeQuickRedirect;
            // This builder is passed as the receiver. If PatchProxy takes over, the early return
            // skips both assignments below, so map stays null and mutable stays false.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45b6f490cbef686d3c053892ef08c4f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "45b6f490cbef686d3c053892ef08c4f3");
                return;
            }
            // The map comes from newHashMap, so it starts empty.
            this.map = MapUtils2.newHashMap();
            this.mutable = true;
        }

        private MapBuilder<K, V> put(K key, V value) {
            Object[] args = {key, value};
            ChangeQuickRedirect changeQuickRedirect = MapBuilder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e642108969402a32f9306d9b6fe8ebd3", 4611686018427387904L)) {
                return (MapBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e642108969402a32f9306d9b6fe8ebd3");
            } else if (this.mutable) {
                // A repeated key overwrites the earlier value, as HashMap.put does. Returning this
                // lets calls be chained.
                this.map.put(key, value);
                return this;
            } else {
                // Once build has run, the builder no longer writes into the map it handed out.
                throw new IllegalStateException("Underlying map has already been built");
            }
        }

        private Map<K, V> build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = MapBuilder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4043de5dd5f6519b08c55ca7d954c334", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4043de5dd5f6519b08c55ca7d954c334");
            } else if (this.mutable) {
                // The flag is cleared before returning, so every later put or build on this
                // builder fails.
                this.mutable = false;
                // Returns the builder's own map, not a copy. It remains a mutable HashMap in the
                // caller's hands.
                return this.map;
            } else {
                // A second build call throws instead of returning the same map again.
                throw new IllegalStateException("Underlying map has already been built");
            }
        }
    }
}
