/*
 * Finishes the expand animation started by GestureModalFrameLayout.animateExpand: on end it marks
 * the layout expanded, clears its animating flag and sets its web-view-at-top flag, which makes
 * gestures and a later collapse request possible again.
 */
package com.sankuai.eh.component.web.modal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;

public final class GestureModalFrameLayout$1 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GestureModalFrameLayout frameLayout;

    public GestureModalFrameLayout$1(GestureModalFrameLayout gestureModalFrameLayout) {
        this.frameLayout = gestureModalFrameLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Value 1 is STATE_EXPANDED. Android also calls onAnimationEnd after onAnimationCancel, so
        // a cancelled expand still ends up in this state.
        GestureModalFrameLayout.setState(this.frameLayout, 1);
        GestureModalFrameLayout.setAnimating(this.frameLayout, false);
        GestureModalFrameLayout.setWebViewTopStatus(this.frameLayout, true);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Clears the flag as soon as the cancel arrives; the end callback that follows then sets
        // state and the top flag.
        GestureModalFrameLayout.setAnimating(this.frameLayout, false);
    }
}
