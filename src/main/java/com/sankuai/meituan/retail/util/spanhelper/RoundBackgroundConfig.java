/*
 * Holds the drawing values for a rounded background behind text: corner radius, fill and text
 * colors, text size, box height, paddings and side margins. RoundBackgroundSpan copies these
 * public fields when it is constructed, so changes made to a config afterwards do not reach spans
 * already built. The constructor sets five values; paddings and margins stay 0 until their setters
 * run.
 */
package com.sankuai.meituan.retail.util.spanhelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RoundBackgroundConfig {
    public int radius;
    public int backgroundColor;
    public int textColor;
    /**
     * Passed to Paint.setTextSize by the span, so it is in pixels and also sets how wide the
     * measured text is.
     */
    public int textSize;
    /**
     * Compared with textSize when drawing: the box and the text both move up by half of height
     * minus textSize.
     */
    public int height;
    /**
     * Added on both sides of the text, while each margin adds space on its own side only, when the
     * span reports its width.
     */
    public int horizontalPadding;
    /**
     * Extends the drawn box above the text's ascent and below its descent.
     */
    public int verticalPadding;
    public int marginLeft;
    public int marginRight;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(874626163032705919L);
    }

    private RoundBackgroundConfig(int radius, int backgroundColor, int textColor, int textSize, int height) {
        Object[] objArr = {new Integer(radius), new Integer(backgroundColor), new Integer(textColor), new Integer(textSize), new Integer(height)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "980fd0d64eef88e9d662bfa64d2b41be", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "980fd0d64eef88e9d662bfa64d2b41be");
            return;
        }
        this.radius = radius;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.height = height;
    }

    private int getRadius() {
        return this.radius;
    }

    private int getBackgroundColor() {
        return this.backgroundColor;
    }

    private int getTextColor() {
        return this.textColor;
    }

    private int getVerticalPadding() {
        return this.verticalPadding;
    }

    private void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    private int getHorizontalPadding() {
        return this.horizontalPadding;
    }

    private void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    private int getTextSize() {
        return this.textSize;
    }

    private void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    private int getMarginLeft() {
        return this.marginLeft;
    }

    private void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    private int getMarginRight() {
        return this.marginRight;
    }

    private void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    private int getHeight() {
        return this.height;
    }

    private void setHeight(int height) {
        this.height = height;
    }
}
