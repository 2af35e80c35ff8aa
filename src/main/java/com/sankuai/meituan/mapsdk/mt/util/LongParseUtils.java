/*
 * Parses a decimal long and returns null instead of throwing when the text is null, empty,
 * non-numeric or out of range, such as "9223372036854775808".
 */
package com.sankuai.meituan.mapsdk.mt.util;

import com.meituan.android.paladin.Paladin;

public final class LongParseUtils {

    static {
        Paladin.record(7251965899064649895L);
    }

    public static Long parseLongOrNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
