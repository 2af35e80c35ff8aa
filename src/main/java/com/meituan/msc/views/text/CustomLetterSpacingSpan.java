package com.meituan.msc.views.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the letter spacing of its range, in em (see TextAttributes.getEffectiveLetterSpacing).
 */
public class CustomLetterSpacingSpan extends MetricAffectingSpan {

    public final float letterSpacing;

    public CustomLetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        if (!Float.isNaN(letterSpacing)) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
