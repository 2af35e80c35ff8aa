/*
 * Collects shared text style names and numeric defaults for style codes, font weights and font
 * size.
 */
package com.meituan.msc.mmpviews.msiviews;

import com.meituan.android.paladin.Paladin;

public final class TextStyleConstants {

    public static final String NORMAL = "normal";
    public static final String ITALIC = "italic";
    public static final String BOLD = "bold";

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_ITALIC = 1;
    /**
     * Weights follow the CSS numeric scale, where 400 is normal and 500 is medium.
     */
    public static final int WEIGHT_NORMAL = 400;
    public static final int WEIGHT_MEDIUM = 500;
    public static final int DEFAULT_FONT_SIZE = 16;

    static {
        Paladin.record(6001261334789579463L);
    }
}
