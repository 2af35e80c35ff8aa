package com.sankuai.meituan.location.core.algorithm.fusionlocation.utils;

import java.util.Locale;

/** Formatting and value helpers of the engine's fusion. */
public class FusionUtils {

    /** Two decimals, e.g. 1.005 gives "1.01" (HALF_UP on the decimal text). */
    public static String getFormatStr2(double value) {
        return new java.math.BigDecimal(String.valueOf(value)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Six decimals. */
    public static String getFormatStr6(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /** The number as a double, or the default for null and non-numbers. */
    public static double getDoubleValue(Object value, double def) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    /** The boolean (or "true"/"false"), or the default otherwise. */
    public static boolean getBooleanValue(Object value, boolean def) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = (String) value;
            if ("true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s)) {
                return Boolean.parseBoolean(s);
            }
        }
        return def;
    }
}
