/*
 * Draws a range of text as a small tag: a rounded outline in one colour with the text centred
 * inside it in another, at a fixed 10 dp text size. getSize measures the text and stores
 * spanWidth, and draw uses that stored width for the outline's right edge and the centring. draw
 * therefore relies on getSize having run first for the same text. Both methods change the shared
 * Paint's text size for their work and set it back afterwards.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.DisplayUtil2;

public final class RoundedTagSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by getSize and read by draw; it stays 0 until the first measure.
     */
    public int spanWidth;
    public int borderColor;
    public int textColor;
    public int cornerRadius;

    static {
        Paladin.record(-7963039903838201592L);
    }

    public RoundedTagSpan(int borderColor, int textColor, int cornerRadius) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Width is the text width plus one corner radius on each side. For example, 40 px of text
        // with radius 6 gives spanWidth 52, and getSize returns 57 with the 5 px gap. The text is
        // measured at the 10 dp size that draw uses.
        float textSize = paint.getTextSize();
        paint.setTextSize(DisplayUtil2.dpToPx(10.0f));
        this.spanWidth = (int) (paint.measureText(charSequence, start, end) + ((float) (this.cornerRadius * 2)));
        paint.setTextSize(textSize);
        // The extra 5 px is a gap after the outline, since draw ends the outline at x plus
        // spanWidth.
        return this.spanWidth + 5;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        float textSize = paint.getTextSize();
        paint.setColor(this.borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtil2.dpToPx(10.0f));
        float baseline = (float) y;
        // The outline starts 2.5 px in from x and runs from the text's ascent to 3 px below its
        // descent, both measured at the 10 dp size set just above.
        RectF rectF = new RectF(x + 2.5f, baseline + paint.ascent(), x + ((float) this.spanWidth), baseline + paint.descent() + 3.0f);
        int radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, (float) radius, (float) radius, paint);
        paint.setColor(this.textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        // The text is centred in the width left after the 2.5 px inset: with spanWidth 52 and 40
        // px of text it starts at x + (52 - 2.5 - 40) / 2 = x + 4.75. Vertically it sits below the
        // baseline by half the difference between the outline's height and the text size.
        canvas.drawText(charSequence, start, end, x + (((((x + ((float) this.spanWidth)) - x) - 2.5f) - paint.measureText(charSequence, start, end)) / 2.0f), baseline + ((((rectF.bottom - rectF.top) - paint.getTextSize()) / 2.0f) - 0.0f), paint);
        // The colour and text size are restored afterwards.
        paint.setColor(color);
        paint.setTextSize(textSize);
    }
}
