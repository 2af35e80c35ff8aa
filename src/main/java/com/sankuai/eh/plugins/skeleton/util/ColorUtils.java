package com.sankuai.eh.plugins.skeleton.util;

/**
 * Color parsing of the skeleton plugin, done by the EH core's ColorUtils.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int parseColor(String color, int def) {
        return com.sankuai.ehcore.util.ColorUtils.parseColor(color, def);
    }
}
