/*
 * Builds HashMaps, ConcurrentHashMaps and ArrayLists, and converts between boxed collections and
 * primitive int or long arrays. Each static method first asks PatchProxy.isSupport whether the
 * shared changeQuickRedirect hook handles the call. If it does, the result of accessDispatch is
 * returned and the body is skipped; otherwise the body builds a new collection or array. The
 * single-entry map and the varargs list are built on top of the empty factories, so any dispatch
 * set up for those also applies to them. toIntArray and toLongArray unbox collections into arrays,
 * and asList boxes an int array back into a list.
 */
package com.sankuai.xm.ui.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pnf.this_.object.does.not.Exist;

public class CollectionUtils {
    /**
     * Shared by every method in this class; passed to each PatchProxy check, whose answer decides
     * whether a call runs the body here or is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectionUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f2f6e77e87ffe2084cb073d8a24be72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f2f6e77e87ffe2084cb073d8a24be72", new Class[0], Void.TYPE);
        }
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dc29a004382a6f5226fd42a72b0192e", 4611686018427387904L, new Class[0], HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dc29a004382a6f5226fd42a72b0192e", new Class[0], HashMap.class) : new HashMap<>();
    }

    public static <K, V> HashMap<K, V> newHashMap(Map<? extends K, ? extends V> map) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "6c31415029c74865c6281c5e266a772e", 4611686018427387904L, new Class[]{Map.class}, HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "6c31415029c74865c6281c5e266a772e", new Class[]{Map.class}, HashMap.class) : new HashMap<>(map);
    }

    /**
     * The argument becomes the HashMap initial capacity, not a count of entries. With the default
     * load factor of 0.75, a capacity of 16 gives a resize threshold of 12, so the 13th put still
     * resizes. A negative value makes the HashMap constructor throw IllegalArgumentException.
     */
    public static <K, V> HashMap<K, V> newHashMapWithExpectedSize(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The primitive is boxed because the dispatch arguments travel in an Object array, while
        // Integer.TYPE still records the parameter as int.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "b8e8069a29e3080175e82f06127dad74", 4611686018427387904L, new Class[]{Integer.TYPE}, HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "b8e8069a29e3080175e82f06127dad74", new Class[]{Integer.TYPE}, HashMap.class) : new HashMap<>(i);
    }

    public static <K, V> HashMap<K, V> newHashMap(K k, V v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{k, v}, null, changeQuickRedirect, true, "92604722a981f764357fea4eba6fa58c", 4611686018427387904L, new Class[]{Object.class, Object.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{k, v}, null, changeQuickRedirect, true, "92604722a981f764357fea4eba6fa58c", new Class[]{Object.class, Object.class}, HashMap.class);
        }
        // Uses the empty factory rather than the constructor, so that factory's dispatch check
        // also runs. HashMap accepts a null key or value here.
        HashMap<K, V> newHashMap = newHashMap();
        newHashMap.put(k, v);
        return newHashMap;
    }

    public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc6040abcddf0de350c4e6e41668a847", 4611686018427387904L, new Class[0], ConcurrentHashMap.class) ? (ConcurrentHashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc6040abcddf0de350c4e6e41668a847", new Class[0], ConcurrentHashMap.class) : new ConcurrentHashMap<>();
    }

    public static <E> ArrayList<E> newArrayList() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2df88d1406639edad26077c356183ec5", 4611686018427387904L, new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2df88d1406639edad26077c356183ec5", new Class[0], ArrayList.class) : new ArrayList<>();
    }

    public static <E> ArrayList<E> newArrayList(E... elements) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{elements}, null, changeQuickRedirect, true, "96de3955a9975e2a2f619c01591895e5", 4611686018427387904L, new Class[]{Object[].class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{elements}, null, changeQuickRedirect, true, "96de3955a9975e2a2f619c01591895e5", new Class[]{Object[].class}, ArrayList.class);
        }
        // Calling with no arguments gives an empty mutable list. A null array, as opposed to a
        // null element, makes Collections.addAll throw NullPointerException.
        ArrayList<E> newArrayList = newArrayList();
        Collections.addAll(newArrayList, elements);
        return newArrayList;
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "3b2b5afb08f96307aa518d38ad4b8ca1", 4611686018427387904L, new Class[]{Collection.class}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{collection}, null, changeQuickRedirect, true, "3b2b5afb08f96307aa518d38ad4b8ca1", new Class[]{Collection.class}, int[].class);
        }
        // Copies the elements into an array first, then unboxes them in the collection's iteration
        // order, so [3, 7] gives {3, 7}. A null element throws NullPointerException when it is
        // unboxed. An element of another runtime type throws ClassCastException.
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = ((Integer) array[i]).intValue();
        }
        return result;
    }

    public static long[] toLongArray(Collection<Long> collection) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "d734962f469246e29b220fce064f4f31", 4611686018427387904L, new Class[]{Collection.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{collection}, null, changeQuickRedirect, true, "d734962f469246e29b220fce064f4f31", new Class[]{Collection.class}, long[].class);
        }
        // Works the same way as toIntArray: for example [5L, 9L] gives {5, 9}. A null element
        // fails on unboxing.
        Object[] array = collection.toArray();
        int length = array.length;
        long[] result = new long[length];
        for (int i = 0; i < length; i++) {
            result[i] = ((Long) array[i]).longValue();
        }
        return result;
    }

    public static List<Integer> asList(int[] values) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{values}, null, changeQuickRedirect, true, "472f513bb92fad4f0159c69fa263fef3", 4611686018427387904L, new Class[]{int[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{values}, null, changeQuickRedirect, true, "472f513bb92fad4f0159c69fa263fef3", new Class[]{int[].class}, List.class);
        } else if (values.length == 0) {
            return Collections.emptyList();
        } else {
            // Sized exactly to the input so the list never grows: for example {1, 2, 3} gives [1,
            // 2, 3] with capacity 3.
            ArrayList arrayList = new ArrayList(values.length);
            for (int i : values) {
                arrayList.add(Integer.valueOf(i));
            }
            return arrayList;
        }
    }
}
