/*
 * Draws an inline drawable within text at a vertical position chosen by its alignment value.
 * getSize sets line metrics that straddle the baseline, based on the drawable and text heights.
 * draw then translates the canvas to the computed top before drawing the drawable.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.rnview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class VerticalImageSpan extends ImageSpan {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * draw checks this value alongside the inherited ALIGN_BASELINE; any other value keeps the
     * bottom-aligned default.
     */
    public static final int ALIGN_CENTER = 2;

    static {
        Paladin.record(8819675008501234391L);
    }

    public VerticalImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text,
            int start, int end,
            Paint.FontMetricsInt fm)
    {
        Drawable d = getDrawable();
        Rect r = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 文字行总高度（像素）
            int totalHeight = fmPaint.bottom - fmPaint.top;
            // 图片在基线以下的高度
            int offset = ((r.bottom - r.top) / 2) - (totalHeight / 4);

            // With an image 60 px tall and text 40 px tall, offset is 30 - 10 = 20 and top is -(30
            // + 10) = -40. The reserved range is therefore 60 px, 40 above the baseline and 20
            // below it.
            int top = -((r.bottom - r.top) / 2 + (totalHeight / 4));
            int bottom = offset;
            int descent = offset;

            fm.ascent = top;
            fm.top = top;
            fm.bottom = bottom;
            fm.descent = descent;
        }
        return r.right;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text,
                           int start, int end, float x,
                           int top, int y, int bottom, Paint paint)
    {
        Drawable drawable = getDrawable();
        // save and restore bracket the translate so the shift does not carry over to later drawing
        // on the same canvas.
        canvas.save();

        Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();

        // 计算 drawable 的 top 值，默认为全局 bottom 减去 drawable 的总高度
        int top2 = bottom - drawable.getBounds().bottom;

        // 如果是 DynamicDrawableSpan.ALIGN_BASELINE, 则再减去 descent
        if (mVerticalAlignment == ALIGN_BASELINE) {

            top2 -= paintFm.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // 取文字 ascent 与 descent 的中线，然后再减去 drawable 本身高度的一半。
            top2 = (y + paintFm.descent + y + paintFm.ascent) / 2
                    - drawable.getBounds().bottom / 2;
        }

        canvas.translate(x, top2);
        drawable.draw(canvas);
        canvas.restore();
    }

}
