package com.meituan.android.mtb.container;

/**
 * String helpers for the MTB container's reporters.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The string itself, or "" for null. */
    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
