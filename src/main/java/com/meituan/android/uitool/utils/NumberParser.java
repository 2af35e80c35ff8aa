/*
 * Parses decimal strings into int or long, returning the caller's default instead of throwing for
 * null, empty, malformed or out-of-range input.
 */
package com.meituan.android.uitool.utils;

import com.meituan.android.paladin.Paladin;

public final class NumberParser {
    static {
        Paladin.record(4468126136046489417L);
    }

    public static int parseIntOrDefault(String s, final int defaultValue) {
        if (s == null || s.length() == 0) {
            return defaultValue;
        }
        try {
            // The input is not trimmed: " 5" and "12a" both fall back to the default, while "+5"
            // and "-5" parse.
            return Integer.parseInt(s);
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The default is an int widened to long, so it is limited to the int range.
     */
    public static long parseLongOrDefault(String s, final int defaultValue) {
        if (s == null || s.length() == 0) {
            return defaultValue;
        }
        try {
            return Long.parseLong(s);
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }
}
