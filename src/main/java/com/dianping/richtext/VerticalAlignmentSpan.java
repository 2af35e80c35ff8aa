/*
 * Shifts the baseline of the text it covers by an amount derived from maxHeight and the paint's
 * ascent. The measuring and drawing hooks apply the same shift, so layout and rendering place the
 * glyphs alike.
 */
package com.dianping.richtext;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class VerticalAlignmentSpan extends MetricAffectingSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5771051956952438052L);
    }

    public int maxHeight = 0;
    /**
     * Only 1 and 2 move the text; any other value leaves dy at zero.
     */
    public int verticalAligment = 0;

    public VerticalAlignmentSpan(int maxHeight, int verticalAligment) {
        this.maxHeight = maxHeight;
        this.verticalAligment = verticalAligment;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float dy = 0;
        if (this.verticalAligment == 1) {
            // Ascent is negative, so with maxHeight 60 and ascent -40, dy is 10 and the text rises
            // 10 px; mode 2 gives 20.
            dy = (maxHeight + tp.getFontMetrics().ascent) / 2f;
        } else if (this.verticalAligment == 2) {
            dy = maxHeight + tp.getFontMetrics().ascent;
        }
        // The shift adds to any baselineShift already set by other spans, and the int cast
        // truncates toward zero.
        tp.baselineShift = (int) (tp.baselineShift - dy);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        float dy = 0;
        if (this.verticalAligment == 1) {
            dy = (maxHeight + tp.getFontMetrics().ascent) / 2f;
        } else if (this.verticalAligment == 2) {
            dy = maxHeight + tp.getFontMetrics().ascent;
        }
        tp.baselineShift = (int) (tp.baselineShift - dy);
    }
}
