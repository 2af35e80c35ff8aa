package com.meituan.msc.common.support.java.util;

import java.util.Arrays;

/** Backport of the java.util.Objects helpers this code uses. */
public final class ObjectsCompat {

    private ObjectsCompat() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
