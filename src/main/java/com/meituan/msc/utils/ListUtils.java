package com.meituan.msc.utils;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Whether both lists hold equal elements in the same order; two nulls are equal, a null and a
     * list are not.
     */
    public static <T> boolean isEqual(List<T> a, List<T> b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }
}
