/*
 * Draws a run of text as a pill: a rounded rectangle in backgroundColor sits behind the text,
 * which is drawn in textColor. getSize and draw use the same width of text width plus 4dp, so the
 * layout space reserved matches what is painted.
 */
package com.sankuai.meituan.retail.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.DisplayUtil2;

public final class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * 文字颜色
     */
    public int textColor;

    /**
     * 背景颜色
     */
    public int backgroundColor;
    /**
     * Created on the first draw and reused on later draws, so no new RectF is allocated per frame.
     */
    public RectF rect;

    static {
        Paladin.record(-8597604759084183217L);
    }

    /**
     * 构造函数
     *
     * @param textColor       文字颜色
     * @param backgroundColor 背景颜色
     */
    public RoundBackgroundSpan(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The text width plus 4dp leaves 2dp of padding on each side. fm is left unchanged, so the
        // line height stays the same.
        return (int) paint.measureText(text, start, end) + DisplayUtil2.dpToPx(4.0F);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Keeps the paint's incoming color so it can be restored at the end, because the same
        // Paint is shared with the rest of the text.
        int textColor = paint.getColor();
        paint.setColor(backgroundColor);
        if (rect == null) {
            rect = new RectF();
        }
        rect.left = x;
        // The background spans the full line box from top to bottom, not just the glyph height.
        rect.top = top;
        rect.right = (int) paint.measureText(text, start, end) + DisplayUtil2.dpToPx(4.0F) + x;
        rect.bottom = bottom;
        int radius = DisplayUtil2.dpToPx(2.0F);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(this.textColor);
        // The text is shifted 2dp right so it sits centered in the 4dp-wider rectangle.
        canvas.drawText(text, start, end, x + DisplayUtil2.dpToPx(2.0F), y, paint);
        paint.setColor(textColor);
    }
}
