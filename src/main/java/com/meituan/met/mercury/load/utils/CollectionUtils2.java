package com.meituan.met.mercury.load.utils;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe list helpers of the loader.
 */
public class CollectionUtils2 {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** First item, or null for a null or empty list. */
    public static <T> T getFirst(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    /** Last item, or null for a null or empty list. */
    public static <T> T getLast(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }
}
