package com.meituan.android.yoda.widget.tool;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback drawn over a view: on a press a translucent circle grows from the touch point
 * until it covers the view; the animator listener hears when it ends.
 */
public class TouchAnimationHelper {

    protected final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 300;
    private float alpha = 0.2f;
    private Animator.AnimatorListener animatorListener;
    private ValueAnimator animator;
    private float centerX;
    private float centerY;
    private float radius;

    public TouchAnimationHelper(View view) {
        this.view = view;
        paint.setColor(Color.BLACK);
    }

    public TouchAnimationHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TouchAnimationHelper setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public TouchAnimationHelper setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
        return this;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        centerX = event.getX();
        centerY = event.getY();
        float maxRadius = (float) Math.hypot(Math.max(centerX, view.getWidth() - centerX),
                Math.max(centerY, view.getHeight() - centerY));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0;
                view.invalidate();
            }
        });
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    public void draw(Canvas canvas) {
        if (radius <= 0) {
            return;
        }
        paint.setAlpha((int) (alpha * 255));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void release() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        radius = 0;
    }
}
