package com.meituan.msc.modules.page.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Page loading animation: three grey dots in a row, the highlighted one moving left to right,
 * repeating while started.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    private static final int DOT_COUNT = 3;
    private static final long CYCLE_MS = 900;
    private static final int SIZE_PX = 60;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, DOT_COUNT);
    private float progress;
    private int baseAlpha = 255;

    public LoadingDrawable() {
        paint.setColor(Color.GRAY);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float slot = bounds.width() / (float) DOT_COUNT;
        float radius = Math.min(slot, bounds.height()) / 4f;
        int active = ((int) progress) % DOT_COUNT;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setAlpha((i == active ? 255 : 90) * baseAlpha / 255);
            canvas.drawCircle(bounds.left + slot * (i + 0.5f), bounds.exactCenterY(), radius, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return SIZE_PX;
    }

    @Override
    public int getIntrinsicHeight() {
        return SIZE_PX / DOT_COUNT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        baseAlpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
