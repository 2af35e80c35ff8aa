/*
 * An ImageSpan that draws its drawable centred on the vertical midpoint of the text's
 * ascent-to-descent box, not on the baseline. If anything fails while drawing, the failure is
 * swallowed and nothing is drawn.
 */
package com.sankuai.waimai.addrsdk.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import com.meituan.android.paladin.Paladin;

/**
 * @description: 文字和图片的垂直居中
 */
public final class VerticalCenteredImageSpan extends ImageSpan {

    static {
        Paladin.record(863310110679991125L);
    }

    private VerticalCenteredImageSpan(final Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(@NonNull final Canvas canvas,
                           final CharSequence text,
                           final int start,
                           final int end,
                           final float x,
                           final int top,
                           final int baseline,
                           final int bottom,
                           @NonNull final Paint paint) {
        try {
            final Drawable drawable = getDrawable();
            final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // The text midpoint is baseline plus the average of ascent and descent, with ascent
            // negative, less half the drawable's bottom. For example, baseline 40, ascent -30,
            // descent 8 gives 29. A drawable with bottom 20 then starts at 19 and ends at 39.
            final int transY = (baseline + baseline + fmPaint.descent + fmPaint.ascent) / 2 - (drawable.getBounds().bottom / 2);
            // Save and restore keep the translate from shifting whatever the canvas draws after
            // this span.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } catch (final Throwable ignored) {

        }
    }
}
