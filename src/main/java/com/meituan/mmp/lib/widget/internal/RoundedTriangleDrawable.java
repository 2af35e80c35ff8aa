/*
 * Draws a bubble shape: a rounded rectangle set in from the bounds, and a small triangle whose tip
 * touches the middle of the bottom edge. Both shapes are filled with one shared paint. setBounds
 * stores the bounds and rebuilds the triangle path, so draw only reads geometry computed there.
 * Alpha and color filter changes go straight to that paint.
 */
package com.meituan.mmp.lib.widget.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class RoundedTriangleDrawable extends Drawable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public float cornerRadius = 0;
    public final Paint paint;
    public final RectF rect;
    /**
     * Starts as 3 dp in pixels. It shrinks the rectangle on every side and also sets the
     * triangle's height and half-width, so the triangle fills the gap below the rectangle.
     */
    public float inset;
    public final Path path;

    static {
        Paladin.record(-389079438994027867L);
    }

    public RoundedTriangleDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        inset = DisplayUtils.dpToPx(3);

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        float width = rect.width();
        float height = rect.height();
        // The radius is capped at half the shorter side of the bounds before the inset: for 100x40
        // bounds and cornerRadius 30, min(30, 20) gives 20.
        float clampedRadius = Math.min(cornerRadius, Math.min(width, height) * 0.5f);
        canvas.drawRoundRect(new RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset), clampedRadius, clampedRadius, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        rect.set(left, top, right, bottom);

        // 绘制底部三角形
        path.reset();
        // 起点在底部中间
        float centerX = (left + right) / 2f;
        // With bounds 0..100 by 0..40 and an inset of 3, the tip is at (50,40) and the base runs
        // from (47,37) to (53,37), on the rectangle's bottom edge.
        path.moveTo(centerX, bottom);
        // 左上角
        path.lineTo(centerX - inset, bottom - inset);
        // 右上角
        path.lineTo(centerX + inset, bottom - inset);
        path.close();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the paint's color or alpha.
        return PixelFormat.TRANSLUCENT;
    }

}
