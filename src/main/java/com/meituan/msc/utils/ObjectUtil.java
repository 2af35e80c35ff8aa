package com.meituan.msc.utils;

/**
 * Null-safe comparisons of values.
 */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    /** Whether a and b are both null or equal. */
    public static boolean isEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
