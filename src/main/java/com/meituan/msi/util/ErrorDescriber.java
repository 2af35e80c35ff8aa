package com.meituan.msi.util;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * Small text helpers for log lines and loosely typed parameters: describing an error or a value,
 * reading a number out of a string with a fallback, and turning a string array into one key.
 */
public final class ErrorDescriber {

    private ErrorDescriber() {
    }

    /**
     * "where: Type: message", e.g. "chooseLocation: JSONException: Unterminated object".
     */
    public static String describe(String where, Throwable throwable) {
        if (throwable == null) {
            return where + ": unknown error";
        }
        return where + ": " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }

    /**
     * The value as text; null becomes "".
     */
    public static String describe(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The number in value (surrounding blanks and a trailing "px" allowed), or fallback when
     * value is empty or not a number.
     */
    public static float optFloat(String value, float fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        String text = value.trim();
        if (text.endsWith("px")) {
            text = text.substring(0, text.length() - 2).trim();
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static float parseFloat(String value, float fallback) {
        return optFloat(value, fallback);
    }

    /**
     * Like {@link #optFloat}, with the fraction dropped.
     */
    public static int optInt(String value, int fallback) {
        float result = optFloat(value, Float.NaN);
        return Float.isNaN(result) ? fallback : (int) result;
    }

    /**
     * The array's elements in order as one string, e.g. "[a, b]"; null gives "null".
     */
    public static String arrayToString(String[] array) {
        return Arrays.toString(array);
    }
}
