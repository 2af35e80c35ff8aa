package com.meituan.android.yoda.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An open arrow head (a chevron) of one colour, pointing right. */
public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public ArrowDrawable pointRight() {
        return this;
    }

    public ArrowDrawable setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidateSelf();
        return this;
    }

    public ArrowDrawable setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float inset = paint.getStrokeWidth();
        path.reset();
        path.moveTo(b.left + b.width() / 4f, b.top + inset);
        path.lineTo(b.right - b.width() / 4f, b.centerY());
        path.lineTo(b.left + b.width() / 4f, b.bottom - inset);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
