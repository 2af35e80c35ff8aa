package com.sankuai.eh.plugins.skeleton.vg;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Runs the shimmer of a skeleton view: the shimmer position goes from 0 to 1 again and again and
 * the view is redrawn on every frame.
 */
public class ShimmerAnimator {
    private final View target;
    private ValueAnimator animator;
    private float progress;

    public ShimmerAnimator(View target) {
        this.target = target;
    }

    public float getProgress() {
        return progress;
    }

    public void start(long duration) {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(AnimationUpdateListener.create(this));
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    static void onShimmerAnimationUpdate(ShimmerAnimator owner, ValueAnimator animation) {
        owner.progress = (Float) animation.getAnimatedValue();
        if (owner.target != null) {
            owner.target.invalidate();
        }
    }
}
