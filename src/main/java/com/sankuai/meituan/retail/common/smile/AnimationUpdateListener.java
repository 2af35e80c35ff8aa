/*
 * Drives the snap-to-edge slide: each animation frame stores the animated integer as the floating
 * view's left margin, then reapplies fresh layout params so the icon moves.
 */
package com.sankuai.meituan.retail.common.smile;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;

final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;

    AnimationUpdateListener(SmileFloatingView view) {
        this.floatingView = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The animator is built with ValueAnimator.ofInt in animateToEdge, so the animated value
        // is an Integer; top is left untouched, so only the horizontal position changes.
        floatingView.left = (Integer) animation.getAnimatedValue();
        floatingView.icon.setLayoutParams(floatingView.createLayoutParams());
    }
}
