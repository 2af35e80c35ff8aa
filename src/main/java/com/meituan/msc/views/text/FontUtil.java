package com.meituan.msc.views.text;

/**
 * Font helpers for the renderer's text nodes.
 */
public class FontUtil {

    /**
     * The numeric weight (100 to 900) for a weight value, or -1 when it is no weight.
     */
    public static int parseFontWeight(int fontWeight) {
        return TypefaceUtils.parseFontWeight(fontWeight);
    }
}
