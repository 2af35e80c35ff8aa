package com.sankuai.common.utils;

import android.text.TextUtils;

/**
 * 数字解析工具：解析失败（空串、格式不对）时返回调用方给的默认值。
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer parseInteger(String str, Integer defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.valueOf(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toIntOrDefault(String str, int defaultValue) {
        return parseInt(str, defaultValue);
    }

    public static long parseLong(String str, long defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getLong(String str, long defaultValue) {
        return parseLong(str, defaultValue);
    }

    public static float parseFloat(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String str, double defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
