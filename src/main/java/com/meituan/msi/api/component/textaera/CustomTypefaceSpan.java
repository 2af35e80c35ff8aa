package com.meituan.msi.api.component.textaera;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the text it covers in a given typeface; used for the font weight of input and textarea
 * placeholders, which the view's own typeface does not reach.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    /** A span for a font weight: "bold", in any case, is bold; every other weight is normal. */
    public static CustomTypefaceSpan createSpan(String fontWeight) {
        return new CustomTypefaceSpan(Typeface.defaultFromStyle("bold".equalsIgnoreCase(fontWeight) ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** The hint text with the typeface over all of it. */
    public static SpannableString setHintAndHitFontWeight(Typeface typeface, String hint) {
        SpannableString span = new SpannableString(hint);
        span.setSpan(new CustomTypefaceSpan(typeface), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old != null ? old.getStyle() : 0;
        // Keeps the bold or italic the paint already asks for that the typeface lacks.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
