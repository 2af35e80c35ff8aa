/*
 * Replaces a span of text with white text on a rounded, coloured background. getSize measures the
 * text, adds cornerRadius on each side and stores the result in textWidth. draw then reuses that
 * value, so it relies on getSize having run for the same span.
 */
package com.sankuai.wme.baseui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.text.style.ReplacementSpan;

import com.meituan.android.paladin.Paladin;

public final class RoundBackgroundSpan extends ReplacementSpan {
    static {
        Paladin.record(-6276780730061690465L);
    }

    public int backgroundColor;
    public int cornerRadius;
    public int textWidth;

    public RoundBackgroundSpan(int backgroundColor, int cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final int getSize(Paint paint,
            CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            Paint.FontMetricsInt fm) {
        textWidth = (int) (paint.measureText(text, start, end) + cornerRadius * (float) 2);
        return textWidth;
    }

    @Override
    public final void draw(Canvas canvas,
            CharSequence text,
            @IntRange(from = 0) int start,
            @IntRange(from = 0) int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // The background is made at least textWidth tall. For example, text width 20 and radius 4
        // give textWidth 28. With ascent -10 and descent 3 the text is 13 high, so widthValue is
        // 15 and the rectangle grows by 7.5 up and down into a 28 by 28 square.
        float widthValue = textWidth - (paint.descent() - paint.ascent());
        float fromY = paint.ascent() + y;
        float toY = paint.descent() + y;
        if (widthValue > 0) {
            fromY -= widthValue / 2;
            toY += widthValue / 2;
        }
        RectF rect = new RectF(x, fromY, textWidth + x, toY);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + cornerRadius, y, paint);
    }


}
