/*
 * Holds the style of a tab bar badge in public fields that the constructor presets to default
 * values. Any field a caller never assigns keeps its default. @Keep tells build-time shrinking to
 * retain the class and its members.
 */
package com.meituan.msc.modules.api.msi.tabbar;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BadgeStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Several defaults are written as literals equal to the constants below (0, -1, 10, "#ffffff",
     * 12, -2). Changing one of those constants does not change the matching field here.
     */
    public BadgeStyle() {
        this.borderSize = 0;
        this.borderColor = DEFAULT_BORDER_COLOR;
        this.borderRadius = -1;
        this.backgroundColor = DEFAULT_BACKGROUND_COLOR;
        this.fontSize = 10;
        this.fontWeight = DEFAULT_FONT_WEIGHT;
        this.color = "#ffffff";
        this.height = 12;
        this.width = -2;
    }


    static {
        Paladin.record(4349551619313795698L);
    }

    public static final int DEFAULT_WIDTH = -2;
    public static final String DEFAULT_COLOR = "#ffffff";
    public static final String DEFAULT_FONT_WEIGHT = "normal";
    public static final int DEFAULT_FONT_SIZE = 10;
    public static final String DEFAULT_BACKGROUND_COLOR = "#ff0000";
    public static final int DEFAULT_NOT_SET_BORDER_RADIUS = -1;
    public static final String DEFAULT_BORDER_COLOR = "#ffffff";
    public static final int DEFAULT_BORDER_SIZE = 0;

    public static final int DEFAULT_HEIGHT = 12;

    public static final class BadgeOffset {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int horizontal;
        public int vertical;

        /**
         * Both offsets start at 0.
         */
        public BadgeOffset() {
            this.horizontal = 0;
            this.vertical = 0;
        }
    }

    /**
     * 角标偏移
     */
    public BadgeOffset offset;

    public int borderSize;
    public String borderColor;
    public int borderRadius;
    public String backgroundColor;
    public int fontSize;
    public String fontWeight;
    public String color;

    public int height;
    public int width;
}
