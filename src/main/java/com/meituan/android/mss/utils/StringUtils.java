package com.meituan.android.mss.utils;

import android.text.TextUtils;

/**
 * String helpers of the MSS client.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** value, or fallback when value is null or empty. */
    public static String defaultValue(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
