package com.sankuai.xm.base.util;

/**
 * String helpers that also work off Android.
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Equal content, with two nulls equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }

    /**
     * Whether text equals one of the candidates.
     */
    public static boolean equalsAny(String text, String... candidates) {
        if (candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (equals(text, candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number in text, or defaultValue when text is empty or not a number.
     */
    public static long parseLong(String text, long defaultValue) {
        if (isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
