/*
 * Maps each key to a collection of values, and a Config decides the backing map type, the
 * collection type and whether duplicate values per key are kept. The backing map is created lazily
 * on the first write through createIfAbsent, so read methods treat a missing map as empty and
 * return 0, false, null or empty views. put, putValues and putAll all go through createIfAbsent
 * and then add values, skipping values already present unless allowDuplicateValues returns true.
 * The two factory methods swap in a WeakHashMap, or a ConcurrentHashMap with CopyOnWriteArrayList
 * collections. Only createIfAbsent is synchronized; the other methods use mMap directly.
 */
package com.meituan.doraemon.api.basic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MultiValueMap实现多值Map 使用Java中的{@link java.util.Collection}作为值类型，
 * 并提供默认的集合类型:{@link java.util.ArrayList}。
 * 注意:这个类的实例并不是线程安全的，可以考虑外部同步机制，也可以使用{@code createThreadSafeMultiValueMap}。
 */
public class MultiValueMap<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7a129227017dc9d123e3e88d0216aac6");
    }

    /**
     * {@code MultiValueMap}的配置项
     */
    public static class Config<K, V> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Called at most once per instance, on the first write; the default HashMap accepts a null
         * key.
         */
        public Map<K, Collection<V>> newMap() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43dbce0f6bb6087e9cb0507a33526388", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43dbce0f6bb6087e9cb0507a33526388");
            }
            return new HashMap<>();
        }

        /**
         * Called once for each key that has no collection yet. With the default ArrayList, the
         * duplicate check in put is a linear scan of that key's values.
         */
        public Collection<V> newCollection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3527fe996f43bc937ec9a5dec7f4f89e", 4611686018427387904L)) {
                return (Collection) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3527fe996f43bc937ec9a5dec7f4f89e");
            }
            return new ArrayList<>();
        }

        /**
         * With the default false, putting a value already present under the key is ignored; a
         * subclass returns true to keep repeated values.
         */
        public boolean allowDuplicateValues() {
            return false;
        }
    }

    public static <K, V> MultiValueMap<K, V> createWeakHashMap() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "405d8589092d25cbd6436e9dbae707dd", 4611686018427387904L)) {
            return (MultiValueMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "405d8589092d25cbd6436e9dbae707dd");
        }
        // Only the map type changes here. Keys are held weakly, so an entry can disappear after
        // garbage collection without any remove call, and size or containsKey can change on their
        // own. The value collections are still the default ArrayList.
        return new MultiValueMap<K, V>(new MultiValueMap.Config<K, V>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Map<K, Collection<V>> newMap() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dc64bbbaa338637c26155880c95adcb", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dc64bbbaa338637c26155880c95adcb");
                }
                return new WeakHashMap<K, Collection<V>>();
            }
        });
    }

    public static <K, V> MultiValueMap<K, V> createThreadSafeMultiValueMap() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6a75cba43e4eb4822b97b64ca37638f7", 4611686018427387904L)) {
            return (MultiValueMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6a75cba43e4eb4822b97b64ca37638f7");
        }
        // ConcurrentHashMap rejects null keys, so put(null, v) throws NullPointerException from
        // createIfAbsent, while getValues(null) catches it and returns null. CopyOnWriteArrayList
        // copies its array on every add or remove.
        return new MultiValueMap<K, V>(new MultiValueMap.Config<K, V>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Map<K, Collection<V>> newMap() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47d0c2f1dd43fa7748fe79e5aa93ab67", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47d0c2f1dd43fa7748fe79e5aa93ab67");
                }
                return new ConcurrentHashMap<K, Collection<V>>();
            }

            @Override
            public final Collection<V> newCollection() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b13898ccfdf093724c8898cf016e40d2", 4611686018427387904L)) {
                    return (Collection) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b13898ccfdf093724c8898cf016e40d2");
                }
                return new CopyOnWriteArrayList<>();
            }
        });
    }

    /**
     * Set once by a constructor and never reassigned afterwards.
     */
    protected Config<K, V> mConfig;

    /**
     * Null until the first createIfAbsent. Volatile so that a map assigned lazily by one thread is
     * seen by readers on other threads.
     */
    protected volatile Map<K, Collection<V>> mMap;

    public MultiValueMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeed85a412e5d703053893c41424893b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeed85a412e5d703053893c41424893b");
            return;
        }
        // Default config: HashMap, ArrayList and no duplicate values.
        mConfig = new Config<K, V>();
    }

    public MultiValueMap(Config<K, V> config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "27aee69f45fa94b2b84521bfe4a96743", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "27aee69f45fa94b2b84521bfe4a96743");
            return;
        }
        // A null config is rejected at once rather than failing later on the first write.
        if (config == null) {
            throw new NullPointerException("MultiValueMap: The param config is null");
        }

        mConfig = config;
    }

    /**
     * 键的个数
     *
     * @return Number of keys contained in this multimap.
     */
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b3477a6ae537c3af59b1b8e0e6d9bb", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b3477a6ae537c3af59b1b8e0e6d9bb");
        }
        // Counts keys, not values; e.g. put("a",1), put("a",2), put("b",3) gives 2.
        return mMap != null ? mMap.size() : 0;
    }


    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0c7111ce1a9183d3f99da322291cc70", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0c7111ce1a9183d3f99da322291cc70");
        }
        // A key whose collection has been emptied by remove(key, value) still counts, so this can
        // be false while no values remain.
        return mMap == null || mMap.isEmpty();
    }


    public boolean containsKey(@Nullable K key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "efa280318028cf1992207256891ee48a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "efa280318028cf1992207256891ee48a");
        }
        return mMap != null && mMap.containsKey(key);
    }


    public boolean containsValue(@Nullable V value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "51118742592c3660908850ffe40e7065", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "51118742592c3660908850ffe40e7065");
        }
        // Scans every key's collection in turn; before the first write, values() is an empty list
        // and this returns false.
        for (Collection<V> collection : values()) {
            if (collection.contains(value)) {
                return true;
            }
        }

        return false;
    }


    @Nullable
    public Collection<V> get(@Nullable K key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "378f69bf8d5cb1cec91de4c1657192d3", 4611686018427387904L)) {
            return (Collection<V>) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "378f69bf8d5cb1cec91de4c1657192d3");
        }
        // Returns the stored collection itself, not a copy, so changes to it change this map.
        return getValues(key);
    }

    public Collection<V> getValues(@Nullable K key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "fe80f157774045bea7adac9dd8e05548", 4611686018427387904L)) {
            return (Collection<V>) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "fe80f157774045bea7adac9dd8e05548");
        }
        // A map that rejects null keys gives null here for a null key.
        if (key == null) {
            try {
                return mMap != null ? mMap.get(null) : null;
            } catch (NullPointerException e) {
                return null;
            }
        }

        // Null both when the key is absent and when nothing has been written yet.
        return mMap != null ? mMap.get(key) : null;
    }


    @Nullable
    public V put(@Nullable K key, @Nullable V value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "e18b2f6acb761ed99605425aec46299e", 4611686018427387904L)) {
            return (V) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "e18b2f6acb761ed99605425aec46299e");
        }
        // Creates the key's collection even when the value is then skipped as a duplicate.
        Collection<V> collection = createIfAbsent(key);

        if (mConfig.allowDuplicateValues()) {
            collection.add(value);
        } else {
            // Rejects a duplicate only within this key; the same value may still appear under
            // other keys.
            if (!collection.contains(value)) {
                collection.add(value);
            }
        }

        // Always returns the argument, even when it was skipped; unlike Map.put it is not a
        // previous value.
        return value;
    }


    /**
     * Synchronized so that creating the map lazily and the get-then-put of a new key happen as one
     * step for callers of this method, and two threads adding to the same new key share one
     * collection. The add that follows in put or putValues happens outside this lock.
     */
    public synchronized Collection<V> createIfAbsent(@Nullable K key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "20657ab2e3e25fd40348368d9eb4c2c0", 4611686018427387904L)) {
            return (Collection<V>) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "20657ab2e3e25fd40348368d9eb4c2c0");
        }
        if (mMap == null) {
            mMap = mConfig.newMap();
        }

        Collection<V> collection = mMap.get(key);
        if (collection == null) {
            collection = mConfig.newCollection();
            // The empty collection is stored before any value is added, so the key exists even if
            // nothing is added to it.
            mMap.put(key, collection);
        }

        return collection;
    }

    /**
     * 把传入的值集合添加到缓存中，使其和由key作为键值的集合关联。如果不存在集合，会根据对应的配置创建并且添加。
     *
     * @param key    键
     * @param values 值
     * @return 传入的值集合
     */
    @Nullable
    public Collection<? extends V> putValues(@Nullable K key, @Nullable Collection<? extends V> values) {
        if (PatchProxy.isSupport(new Object[]{key, values}, this, changeQuickRedirect, false, "441a991c1339180dd3a4330fe94e40fc", 4611686018427387904L)) {
            return (Collection<? extends V>) PatchProxy.accessDispatch(new Object[]{key, values}, this, changeQuickRedirect, false, "441a991c1339180dd3a4330fe94e40fc");
        }
        // A null collection returns early and creates no key; an empty one still creates the key
        // with an empty collection.
        if (values == null) return null;

        Collection<V> collection = createIfAbsent(key);

        if (mConfig.allowDuplicateValues()) {
            collection.addAll(values);
        } else {
            // Each value is checked against the collection as it grows, so repeats inside the
            // argument are dropped too; e.g. [1, 1, 2] into an empty collection gives [1, 2].
            for (V value : values) {
                if (!collection.contains(value)) {
                    collection.add(value);
                }
            }
        }
        // Returns the argument as given, not what was actually added.
        return values;
    }


    @Nullable
    public Collection<V> remove(@Nullable K key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b843b4cf71c44f5e3bd6370cd64d4dbb", 4611686018427387904L)) {
            return (Collection<V>) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b843b4cf71c44f5e3bd6370cd64d4dbb");
        }
        if (mMap == null) return null;

        // Returns the key's whole collection, or null when the key is absent.
        return mMap.remove(key);
    }

    @Nullable
    public V remove(@Nullable K key, V value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "aae51124e5b4de8730057a83efc2afb3", 4611686018427387904L)) {
            return (V) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "aae51124e5b4de8730057a83efc2afb3");
        }
        // Returns null when the key is absent, and likewise when the value was not found.
        Collection<V> collection = getValues(key);
        if (collection == null) return null;

        // Collection.remove takes out a single occurrence, so with duplicates allowed another copy
        // may remain. The key stays in place even when its collection becomes empty.
        boolean result = collection.remove(value);

        return result ? value : null;
    }


    public void putAll(Map<? extends K, Collection<? extends V>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "ff9db8aecde2219bb019dc8f509aae6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "ff9db8aecde2219bb019dc8f509aae6d");
            return;
        }
        // A null map is a no-op. Each entry goes through putValues, so entries whose value is null
        // are skipped.
        if (map == null) return;

        for (Map.Entry<? extends K, Collection<? extends V>> entry : map.entrySet()) {
            putValues(entry.getKey(), entry.getValue());
        }
    }


    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d474540ec0ac63de06ba8b84270213be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d474540ec0ac63de06ba8b84270213be");
            return;
        }
        if (mMap != null) {
            // Keeps the existing map instance, so later writes reuse it and newMap is not called
            // again.
            mMap.clear();
        }
    }


    @NonNull
    public Set<K> keySet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dff6750682edfffc9610895685eae5f6", 4611686018427387904L)) {
            return (Set<K>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dff6750682edfffc9610895685eae5f6");
        }
        Set<K> keys = mMap == null ? null : mMap.keySet();
        // A live view of the backing map once it exists; before the first write it is an immutable
        // empty set.
        return keys == null ? Collections.<K>emptySet() : keys;
    }


    @NonNull
    public Collection<Collection<V>> values() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "536c33cfa57348f6d44477962e090272", 4611686018427387904L)) {
            return (Collection<Collection<V>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "536c33cfa57348f6d44477962e090272");
        }
        Collection<Collection<V>> values = mMap == null ? null : mMap.values();
        // One collection per key, live once the map exists; an immutable empty list before the
        // first write.
        return values == null ? Collections.<Collection<V>>emptyList() : values;
    }


    @NonNull
    public Set<Map.Entry<K, Collection<V>>> entrySet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c73c6b8047f50a9b4e0c00c7e4e6dd3e", 4611686018427387904L)) {
            return (Set<Map.Entry<K, Collection<V>>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c73c6b8047f50a9b4e0c00c7e4e6dd3e");
        }
        Set<Map.Entry<K, Collection<V>>> entrySet = mMap == null ? null : mMap.entrySet();
        // Entries expose the stored collections, so changing an entry's value collection changes
        // this map.
        return entrySet == null ? Collections.<Map.Entry<K, Collection<V>>>emptySet() : entrySet;
    }
}
