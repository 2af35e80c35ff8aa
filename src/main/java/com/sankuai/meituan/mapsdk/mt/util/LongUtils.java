/*
 * Reports whether an id differs from zero, so negative ids count as non-zero.
 */
package com.sankuai.meituan.mapsdk.mt.util;

import com.meituan.android.paladin.Paladin;

// CHECKSTYLE.SUPPRESS: Utility Class
public final class LongUtils {

    static {
        Paladin.record(2641775361043060116L);
    }

    public static boolean isNonZero(long id) {
        return id != 0L;
    }
}
