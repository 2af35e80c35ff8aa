/*
 * Null-safe emptiness checks and a reflective list-to-array conversion, all private. toArray
 * relies on isEmpty, so a null list and an empty list both give a zero-length array of the
 * requested class.
 */
package com.meituan.android.recce.common.bridge.request.utils;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CollectionUtils2 {

    static {
        Paladin.record(-154519735545394541L);
    }

    private static boolean isEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }

    private static <K, V> boolean isEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] toArray(final List<T> list, Class<T> cls) {
        // Without a class no typed array can be created, so null is returned instead of an empty
        // array.
        if (cls == null)
            return null;
        if (isEmpty(list))
            return (T[]) Array.newInstance(cls, 0);
        T[] result = (T[]) Array.newInstance(cls, list.size());
        // Elements whose runtime class is not cls or a subtype of it are left null. For example,
        // ["a", 1] with String.class gives ["a", null], and the array keeps the list's length.
        for (int i = 0; i < result.length; i++)
            if (cls.isAssignableFrom(list.get(i).getClass()))
                result[i] = list.get(i);
        return result;
    }
}
