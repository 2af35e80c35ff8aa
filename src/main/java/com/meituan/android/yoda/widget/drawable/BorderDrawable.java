package com.meituan.android.yoda.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A rounded border of one colour, set up with color, radius and strokeWidth, then build. */
public class BorderDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;

    public BorderDrawable() {
        paint.setStyle(Paint.Style.STROKE);
    }

    public BorderDrawable color(int color) {
        paint.setColor(color);
        return this;
    }

    public BorderDrawable radius(float radius) {
        this.radius = radius;
        return this;
    }

    public BorderDrawable strokeWidth(float width) {
        paint.setStrokeWidth(width);
        return this;
    }

    public BorderDrawable build() {
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        rect.set(getBounds());
        rect.inset(inset, inset);
        canvas.drawRoundRect(rect, radius, radius, paint);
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
