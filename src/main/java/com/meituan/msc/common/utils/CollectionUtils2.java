package com.meituan.msc.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe helpers for collections.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The items of both lists in order, in a new list; a null list counts as empty.
     */
    public static <T> List<T> merge(List<T> first, List<T> second) {
        List<T> merged = new ArrayList<>();
        if (first != null) {
            merged.addAll(first);
        }
        if (second != null) {
            merged.addAll(second);
        }
        return merged;
    }

    /**
     * The items joined with ", " in brackets, e.g. "[a, b]"; "null" for a null collection.
     */
    public static String toText(Collection<?> collection) {
        return collection == null ? "null" : collection.toString();
    }
}
