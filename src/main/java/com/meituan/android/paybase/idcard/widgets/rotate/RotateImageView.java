package com.meituan.android.paybase.idcard.widgets.rotate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Image view whose content can be turned to follow the device orientation (setOrientation), while
 * the view itself keeps its bounds.
 */
public class RotateImageView extends TwoStateImageView {
    private int currentDegree;
    private ValueAnimator animator;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the drawn content to degree (taken modulo 360), animated along the shorter way when
     * animation is true, at once otherwise.
     */
    public void setOrientation(int degree, boolean animation) {
        int target = ((degree % 360) + 360) % 360;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animation) {
            currentDegree = target;
            invalidate();
            return;
        }
        int diff = target - currentDegree;
        if (diff > 180) {
            diff -= 360;
        } else if (diff < -180) {
            diff += 360;
        }
        animator = ValueAnimator.ofInt(currentDegree, currentDegree + diff);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentDegree = (((Integer) animation.getAnimatedValue()) % 360 + 360) % 360;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentDegree == 0) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.rotate(-currentDegree, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
