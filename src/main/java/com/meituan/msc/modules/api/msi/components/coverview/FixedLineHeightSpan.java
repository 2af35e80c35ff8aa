/*
 * Forces each line of the spanned text to a fixed pixel height by rewriting the font metrics
 * passed to chooseHeight, choosing one of five adjustments by comparing parts of the metrics box
 * with that height.
 */
package com.meituan.msc.modules.api.msi.components.coverview;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int fixedAscent;
    public int lineHeight;

    static {
        Paladin.record(-4102754049363197713L);
    }

    /**
     * The height is rounded to whole pixels, so 20.4 gives 20 and 20.5 gives 21;
     * isLineHeightChanged compares against the same rounding.
     */
    public FixedLineHeightSpan(float height) {
        this.fixedAscent = 16;
        this.lineHeight = Math.round(height);
    }

    private boolean isLineHeightChanged(float height) {
        return this.lineHeight != Math.round(height);
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fontMetricsInt) {
        if ((-fontMetricsInt.ascent) <= this.lineHeight) {
            // Each test widens the span checked, from ascent to descent, then ascent to bottom,
            // then top to bottom, and the first one over lineHeight trims the box to exactly that
            // height.
            if ((fontMetricsInt.descent - fontMetricsInt.ascent) > this.lineHeight) {
                fontMetricsInt.descent = fontMetricsInt.bottom;
                fontMetricsInt.top = fontMetricsInt.descent - this.lineHeight;
                fontMetricsInt.ascent = fontMetricsInt.top;
            } else if ((fontMetricsInt.bottom - fontMetricsInt.ascent) > this.lineHeight) {
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = fontMetricsInt.ascent + this.lineHeight;
            } else if ((fontMetricsInt.bottom - fontMetricsInt.top) > this.lineHeight) {
                fontMetricsInt.top = fontMetricsInt.bottom - this.lineHeight;
            } else {
                // Spread the remaining space evenly above and below the text
                int round = Math.round((this.lineHeight - (fontMetricsInt.descent - fontMetricsInt.ascent)) / 2.0f);
                // Example: lineHeight 40 with ascent -28, descent 7, top -30 and bottom 8 fails
                // every earlier test, so the padding is round(2.5) = 3, giving top -33, ascent
                // -31, descent 10 and bottom 11.
                fontMetricsInt.top -= round;
                fontMetricsInt.ascent -= round;
                fontMetricsInt.bottom += round;
                fontMetricsInt.descent += round;
            }
        } else {
            // Glyphs rising higher above the baseline than the line height get a box exactly
            // lineHeight tall, all of it above the baseline.
            fontMetricsInt.top = -this.lineHeight;
            fontMetricsInt.descent = 0;
            fontMetricsInt.bottom = 0;
            fontMetricsInt.ascent = -this.lineHeight;
        }
    }
}
