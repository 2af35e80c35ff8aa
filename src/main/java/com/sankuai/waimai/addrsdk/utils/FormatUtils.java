package com.sankuai.waimai.addrsdk.utils;

import java.util.Locale;

/**
 * Formats the coordinates sent as query parameters (six decimals, dot separator).
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    public static String format(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
