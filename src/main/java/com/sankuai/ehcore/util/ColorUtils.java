package com.sankuai.ehcore.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Color parsing of skeleton attributes.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** Parses "#RRGGBB"/"#AARRGGBB" (or a color name); def when empty or invalid. */
    public static int parseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return def;
        }
    }
}
