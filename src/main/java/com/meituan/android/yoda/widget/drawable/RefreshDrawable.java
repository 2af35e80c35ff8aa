package com.meituan.android.yoda.widget.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** Refresh icon: an open ring of one colour that turns while refreshing. */
public class RefreshDrawable extends Drawable {

    private static final float SWEEP = 300f;
    private static final long TURN_MILLIS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle;
    private ValueAnimator animator;

    public RefreshDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public RefreshDrawable setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            return;
        }
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        float size = Math.min(getBounds().width(), getBounds().height());
        float stroke = size / 10;
        paint.setStrokeWidth(stroke);
        rect.set(getBounds().centerX() - size / 2, getBounds().centerY() - size / 2,
                getBounds().centerX() + size / 2, getBounds().centerY() + size / 2);
        rect.inset(stroke, stroke);
        canvas.drawArc(rect, angle, SWEEP, false, paint);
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
