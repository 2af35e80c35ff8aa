/*
 * Draws an ImageSpan's drawable with its vertical middle on the middle of the text line's
 * ascent-to-descent box; only draw is overridden, so sizing comes from ImageSpan.
 */
package com.sankuai.meituan.retail.home.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CenteredImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1301367001175798977L);
    }

    public CenteredImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // vertical centre of the text line, so the drawable is centred on it
        int textCenterY = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2;
        // For example, y=100, ascent=-40 and descent=10 give textCenterY 85; bounds with top 0 and
        // bottom 30 have centre 15, so the canvas shifts down 70 and the image covers 70 to 100.
        int drawableBottom = drawable.getBounds().bottom;
        int drawableTop = drawable.getBounds().top;
        // Save and restore undo the translate, so later drawing uses the original origin.
        canvas.save();
        canvas.translate(x, (float) (textCenterY - ((drawableBottom + drawableTop) / 2)));
        drawable.draw(canvas);
        canvas.restore();
    }
}
