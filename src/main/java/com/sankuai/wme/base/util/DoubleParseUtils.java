package com.sankuai.wme.base.util;

import com.sankuai.wme.utils.NumberFormatUtils;

/**
 * Number text helpers for input fields: parsing that falls back to a default instead of
 * throwing, and display formatting with at most two decimals (2.0 shows "2", 2.5 shows "2.5").
 */
public final class DoubleParseUtils {

    /** Value used when the text is empty or does not parse. */
    public static final double DEFAULT_VALUE = 0.0d;

    private DoubleParseUtils() {
    }

    public static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return DEFAULT_VALUE;
        }
    }

    public static int parseWithDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String format(double value) {
        return NumberFormatUtils.formatNumber(value);
    }

    public static String formatNumber(double value) {
        return NumberFormatUtils.formatNumber(value);
    }
}
