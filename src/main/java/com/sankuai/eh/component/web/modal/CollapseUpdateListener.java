/*
 * Forwards each animation frame to GestureModalFrameLayout.applyCollapseFrame for the layout
 * captured at creation, so the collapse animation's height update and progress report run in that
 * layout's static method rather than in this listener.
 */
package com.sankuai.eh.component.web.modal;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;

public final class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GestureModalFrameLayout layout;

    private CollapseUpdateListener(GestureModalFrameLayout gestureModalFrameLayout) {
        this.layout = gestureModalFrameLayout;
    }

    /**
     * The private constructor leaves this factory as the only way to build one; the result is
     * typed as the plain listener interface.
     */
    public static ValueAnimator.AnimatorUpdateListener create(GestureModalFrameLayout gestureModalFrameLayout) {
        return new CollapseUpdateListener(gestureModalFrameLayout);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        GestureModalFrameLayout.applyCollapseFrame(this.layout, valueAnimator);
    }
}
