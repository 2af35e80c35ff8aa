/*
 * Turns CSS-style hex strings into Android ARGB ints, falling back to a default or to transparent
 * instead of throwing. Three-digit shorthand is expanded before Color.parseColor, and
 * parseArgbColor moves a trailing alpha byte to the front.
 */
package com.meituan.mmp.lib.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;

public final class ColorUtils2 {
    static {
        Paladin.record(8435194081635460505L);
    }

    public static int parseColor(String color) {
        return parseColorWithFallback(color, Color.TRANSPARENT);
    }

    public static int parseColorOrDefault(String color, int defaultColor) {
        return parseColorWithFallback(color, defaultColor);
    }

    /**
     * Null or empty input and anything Color.parseColor rejects both yield the fallback.
     */
    private static int parseColorWithFallback(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        if (color.charAt(0) == '#' && color.length() == 4) {
            // 3-digit shorthand RGB hex color (e.g. #1e2)
            char red = color.charAt(1);
            char green = color.charAt(2);
            char blue = color.charAt(3);
            // Each digit is doubled, so "#1e2" becomes "#11ee22".
            color = "#" + red + red + green + green + blue + blue;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Supported color format:
     * #RGB
     * #RRGGBB
     * #RRGGBBAA
     *
     * @param color Hexadecimal string representing the color
     * @return A color value.
     */
    public static int parseArgbColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        if (color.charAt(0) == '#' && color.length() == 9) {
            // 为啥Android非得要alpha拼在最前面啊。
            long alpha = Long.parseLong(color.substring(7, 9), 16);
            long rgb = Long.parseLong(color.substring(1, 7), 16);
            // Example: "#FF000080" gives alpha 0x80 and rgb 0xFF0000, so the result is 0x80FF0000.
            return (int) ((alpha << 24) | rgb);
        } else if (color.length() == 7 || color.length() == 4) {
            return parseColor(color);
        }
        TraceLogger.d(String.format("Unknown color %s", color));
        return Color.TRANSPARENT;
    }
}
