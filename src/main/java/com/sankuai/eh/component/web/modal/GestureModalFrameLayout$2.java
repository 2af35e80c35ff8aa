/*
 * Finishes the collapse animation started by GestureModalFrameLayout.animateCollapse: on end it
 * marks the layout collapsed, clears its animating flag and sets its web-view-at-top flag, so
 * swipe handling resumes from a clean state.
 */
package com.sankuai.eh.component.web.modal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;

public final class GestureModalFrameLayout$2 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GestureModalFrameLayout frameLayout;

    public GestureModalFrameLayout$2(GestureModalFrameLayout gestureModalFrameLayout) {
        this.frameLayout = gestureModalFrameLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Value 0 is STATE_COLLAPSED. Android also calls onAnimationEnd after onAnimationCancel,
        // so a cancelled collapse still ends up in this state.
        GestureModalFrameLayout.setState(this.frameLayout, 0);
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
