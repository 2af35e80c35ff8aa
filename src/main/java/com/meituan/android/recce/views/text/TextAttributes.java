package com.meituan.android.recce.views.text;

import com.meituan.android.recce.utils.DensityUtils2;

/**
 * Text style values of one text node that children inherit: font size, line height and letter
 * spacing (in sp/dp before scaling; NaN when unset), font scaling, and text transform.
 * applyChild merges a child's values over these; the getEffective* methods give pixel values.
 */
public class TextAttributes {
    // Default font size in sp when none is set
    public static final int DEFAULT_FONT_SIZE_SP = 14;

    private boolean mAllowFontScaling = true;
    private float mFontSize = Float.NaN;
    private float mLineHeight = Float.NaN;
    private float mLetterSpacing = Float.NaN;
    private float mMaxFontSizeMultiplier = Float.NaN;
    private float mHeightOfTallestInlineViewOrImage = Float.NaN;
    private TextTransform mTextTransform = TextTransform.UNSET;

    public TextAttributes() {
    }

    /**
     * A new TextAttributes with the child's values where it sets them and these values elsewhere.
     */
    public TextAttributes applyChild(TextAttributes child) {
        TextAttributes result = new TextAttributes();
        result.mAllowFontScaling = mAllowFontScaling;
        result.mFontSize = !Float.isNaN(child.mFontSize) ? child.mFontSize : mFontSize;
        result.mLineHeight = !Float.isNaN(child.mLineHeight) ? child.mLineHeight : mLineHeight;
        result.mLetterSpacing = !Float.isNaN(child.mLetterSpacing) ? child.mLetterSpacing : mLetterSpacing;
        result.mMaxFontSizeMultiplier = !Float.isNaN(child.mMaxFontSizeMultiplier)
                ? child.mMaxFontSizeMultiplier : mMaxFontSizeMultiplier;
        result.mHeightOfTallestInlineViewOrImage = !Float.isNaN(child.mHeightOfTallestInlineViewOrImage)
                ? child.mHeightOfTallestInlineViewOrImage : mHeightOfTallestInlineViewOrImage;
        result.mTextTransform = child.mTextTransform != TextTransform.UNSET ? child.mTextTransform : mTextTransform;
        return result;
    }

    public boolean getAllowFontScaling() {
        return mAllowFontScaling;
    }

    public void setAllowFontScaling(boolean allowFontScaling) {
        mAllowFontScaling = allowFontScaling;
    }

    public float getFontSize() {
        return mFontSize;
    }

    public void setFontSize(float fontSize) {
        mFontSize = fontSize;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLetterSpacing() {
        return mLetterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        mLetterSpacing = letterSpacing;
    }

    public float getMaxFontSizeMultiplier() {
        return mMaxFontSizeMultiplier;
    }

    public void setMaxFontSizeMultiplier(float maxFontSizeMultiplier) {
        mMaxFontSizeMultiplier = maxFontSizeMultiplier;
    }

    public float getHeightOfTallestInlineViewOrImage() {
        return mHeightOfTallestInlineViewOrImage;
    }

    public void setHeightOfTallestInlineViewOrImage(float value) {
        mHeightOfTallestInlineViewOrImage = value;
    }

    public TextTransform getTextTransform() {
        return mTextTransform;
    }

    public void setTextTransform(TextTransform textTransform) {
        mTextTransform = textTransform;
    }

    /**
     * Font size in pixels: scaled by the user's font scale (capped by the max multiplier) when
     * font scaling is allowed.
     */
    public int getEffectiveFontSize() {
        float fontSize = !Float.isNaN(mFontSize) ? mFontSize : DEFAULT_FONT_SIZE_SP;
        return mAllowFontScaling
                ? (int) Math.ceil(DensityUtils2.spToPx(fontSize, getEffectiveMaxFontSizeMultiplier()))
                : (int) Math.ceil(DensityUtils2.dpToPx(fontSize));
    }

    /**
     * Line height in pixels, never less than the tallest inline view or image; NaN when unset.
     */
    public float getEffectiveLineHeight() {
        if (Float.isNaN(mLineHeight)) {
            return Float.NaN;
        }
        float lineHeight = mAllowFontScaling
                ? DensityUtils2.spToPx(mLineHeight, getEffectiveMaxFontSizeMultiplier())
                : DensityUtils2.dpToPx(mLineHeight);
        return !Float.isNaN(mHeightOfTallestInlineViewOrImage) && mHeightOfTallestInlineViewOrImage > lineHeight
                ? mHeightOfTallestInlineViewOrImage : lineHeight;
    }

    /**
     * Letter spacing in em, as Paint takes it; NaN when unset.
     */
    public float getEffectiveLetterSpacing() {
        if (Float.isNaN(mLetterSpacing)) {
            return Float.NaN;
        }
        float letterSpacingPixels = mAllowFontScaling
                ? DensityUtils2.spToPx(mLetterSpacing, getEffectiveMaxFontSizeMultiplier())
                : DensityUtils2.dpToPx(mLetterSpacing);
        return letterSpacingPixels / getEffectiveFontSize();
    }

    public float getEffectiveMaxFontSizeMultiplier() {
        return !Float.isNaN(mMaxFontSizeMultiplier) ? mMaxFontSizeMultiplier : 0f;
    }
}
