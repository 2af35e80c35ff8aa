/*
 * Applies one fixed typeface to a text run both when the text is measured and when it is drawn, so
 * layout and drawing use the same font. Both span callbacks pass the paint to one helper. The
 * helper fakes any bold or italic style that the paint already had but the new typeface lacks,
 * then installs the typeface.
 */
package com.meituan.msc.mmpviews.editor.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Span that styles text using a given typeface.
 */
public final class FontStyleSpan extends MetricAffectingSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6763872125964474542L);
    }

    public final Typeface typeface;

    public FontStyleSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    // MetricAffectingSpan methods.

    @Override
    public final void updateMeasureState(TextPaint p) {
        applyTypefaceStyle(p, this.typeface);
    }

    @Override
    public final void updateDrawState(TextPaint drawState) {
        applyTypefaceStyle(drawState, this.typeface);
    }

    private static void applyTypefaceStyle(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as plain style, so nothing is faked.
        if (old == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old style had that the new typeface does not supply; e.g.
        // an old BOLD_ITALIC (3) with an ITALIC (2) typeface gives 3 & ~2 = 1, so only bold is
        // faked.
        int want = oldStyle & ~tf.getStyle();
        if ((want & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((want & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

}
