package com.meituan.msc.uimanager;

/**
 * A fixed-size request for the blink document's root, in the order setWidthHeightFix takes it:
 * width holds the id of the node, height and fixedWidth whether its width and its height are
 * fixed, fixedHeight and scale the maximum width and height in pixels.
 */
public class Cleaner {
    public final long width;
    public final boolean height;
    public final boolean fixedWidth;
    public final float fixedHeight;
    public final float scale;

    public Cleaner(long width, boolean height, boolean fixedWidth, float fixedHeight, float scale) {
        this.width = width;
        this.height = height;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        this.scale = scale;
    }
}
