package com.meituan.msc.views.text;

/**
 * Parses CSS font weights to the numeric weights 100 to 900; -1 stands for no weight set.
 */
public class TypefaceUtils {

    public static final int UNSET = -1;

    /**
     * "normal" is 400 and "bold" 700; a number in a string is read as a number; anything else is
     * UNSET.
     */
    public static int parseFontWeight(String fontWeight) {
        if (fontWeight == null) {
            return UNSET;
        }
        if ("normal".equals(fontWeight)) {
            return 400;
        }
        if ("bold".equals(fontWeight)) {
            return 700;
        }
        try {
            return parseFontWeight(Integer.parseInt(fontWeight.trim()));
        } catch (NumberFormatException e) {
            return UNSET;
        }
    }

    /**
     * Weights from 1 to 1000 are rounded to the nearest hundred and kept within 100 to 900; others
     * are UNSET.
     */
    public static int parseFontWeight(int fontWeight) {
        if (fontWeight < 1 || fontWeight > 1000) {
            return UNSET;
        }
        int rounded = Math.round(fontWeight / 100.0f) * 100;
        return Math.max(100, Math.min(900, rounded));
    }
}
