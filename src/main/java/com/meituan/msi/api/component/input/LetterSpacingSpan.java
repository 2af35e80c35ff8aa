/*
 * Sets letter spacing on text through a span, applying it to the paint both when text is measured
 * and when it is drawn, so layout and rendering agree.
 */
package com.meituan.msi.api.component.input;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.meituan.android.paladin.Paladin;

/**
 * 用于设置输入框字间距
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
    static {
        Paladin.record(-985885670229174428L);
    }

    public final float letterSpacing;

    private LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyLetterSpacing(tp);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        applyLetterSpacing(p);
    }

    private void applyLetterSpacing(TextPaint textPaint) {
        // A NaN value is skipped, so the paint keeps its own spacing.
        if (!Float.isNaN(letterSpacing)) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * The ratio is divided by the font size because paint letter spacing is in em units. Example:
     * ratio 2 with fontSize 16 gives 0.125 em. A ratio and size of 0 give NaN, which is then
     * ignored.
     */
    public static LetterSpacingSpan ofRatio(float ratio, float fontSize) {
        return new LetterSpacingSpan(ratio / fontSize);
    }
}
