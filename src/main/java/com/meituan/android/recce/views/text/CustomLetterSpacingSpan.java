package com.meituan.android.recce.views.text;

import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing (in em) of a text node, applied to both drawing and measuring. */
public class CustomLetterSpacingSpan extends MetricAffectingSpan implements RecceSpan {

    private final float mLetterSpacing;

    public CustomLetterSpacingSpan(float letterSpacing) {
        mLetterSpacing = letterSpacing;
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
        if (!Float.isNaN(mLetterSpacing) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setLetterSpacing(mLetterSpacing);
        }
    }
}
