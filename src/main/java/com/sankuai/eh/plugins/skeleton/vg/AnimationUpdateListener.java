/*
 * Forwards each frame update from a ValueAnimator to the static
 * ShimmerAnimator.onShimmerAnimationUpdate, together with the ShimmerAnimator this listener was
 * created for.
 */
package com.sankuai.eh.plugins.skeleton.vg;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShimmerAnimator owner;

    private AnimationUpdateListener(final ShimmerAnimator owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so listeners are only made here, each bound to one animator.
     */
    public static ValueAnimator.AnimatorUpdateListener create(final ShimmerAnimator shimmerAnimator) {
        return new AnimationUpdateListener(shimmerAnimator);
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        ShimmerAnimator.onShimmerAnimationUpdate(owner, animation);
    }
}
