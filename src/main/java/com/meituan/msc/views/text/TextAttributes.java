package com.meituan.msc.views.text;

import com.meituan.msc.uimanager.DensityUtil2;

/**
 * The inherited text style of a text node. Lengths are kept as set, in dp (NaN when not set),
 * and the getEffective methods give them in px, the ones a child inherits filled in by applyChild.
 */
public class TextAttributes {

    /**
     * Font size used when none is set, in dp.
     */
    public static final float DEFAULT_FONT_SIZE = 14.0f;

    public float fontSize = Float.NaN;
    public float lineHeight = Float.NaN;
    public float letterSpacing = Float.NaN;
    public TextTransform textTransform = TextTransform.UNSET;
    /**
     * Height in px of the tallest inline image or view in the text, NaN when there is none.
     */
    public float heightOfTallestInlineViewOrImage = Float.NaN;
    /**
     * The text size in px that the text was last laid out with (set by getEffectiveFontSize).
     */
    public float textSize;

    /**
     * Returns the attributes of a child: the child's own values where it sets them, else this
     * node's.
     */
    public TextAttributes applyChild(TextAttributes child) {
        TextAttributes result = new TextAttributes();
        result.fontSize = !Float.isNaN(child.fontSize) ? child.fontSize : fontSize;
        result.lineHeight = !Float.isNaN(child.lineHeight) ? child.lineHeight : lineHeight;
        result.letterSpacing = !Float.isNaN(child.letterSpacing) ? child.letterSpacing : letterSpacing;
        result.textTransform = child.textTransform != TextTransform.UNSET ? child.textTransform : textTransform;
        result.heightOfTallestInlineViewOrImage = !Float.isNaN(child.heightOfTallestInlineViewOrImage)
                ? child.heightOfTallestInlineViewOrImage : heightOfTallestInlineViewOrImage;
        return result;
    }

    /**
     * Font size in whole px, rounded up.
     */
    public int getEffectiveFontSize() {
        float size = !Float.isNaN(fontSize) ? fontSize : DEFAULT_FONT_SIZE;
        int px = (int) Math.ceil(DensityUtil2.toPx(size));
        textSize = px;
        return px;
    }

    /**
     * Line height in px, NaN when not set.
     */
    public float getEffectiveLineHeight() {
        if (Float.isNaN(lineHeight)) {
            return Float.NaN;
        }
        return DensityUtil2.toPx(lineHeight);
    }

    /**
     * Letter spacing in em of the effective font size, as Paint.setLetterSpacing takes it; NaN
     * when not set.
     */
    public float getEffectiveLetterSpacing() {
        if (Float.isNaN(letterSpacing)) {
            return Float.NaN;
        }
        return DensityUtil2.toPx(letterSpacing) / getEffectiveFontSize();
    }
}
