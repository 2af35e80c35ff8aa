/*
 * Passes the end or cancellation of a LoadingView touch animation on to that view's back-press
 * listener, always with the value false. Each callback posts the notification to the view's
 * message queue, so it runs after the animator callback returns. Nothing is sent if no listener is
 * set when the posted task runs, as after LoadingView detaches.
 */
package com.meituan.android.yoda.widget.view;

import android.animation.Animator;

/**
 * Notifies the back-press listener of a {@link LoadingView} with {@code false}
 * once the touch animation ends or is cancelled.
 */
public final class BackPressAnimatorListener implements Animator.AnimatorListener {

    public final LoadingView loadingView;

    public BackPressAnimatorListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.loadingView.post(this::notifyAnimationEnded);
    }

    /**
     * Reads the listener through LoadingView's static accessor, because the field is private to
     * that view.
     */
    private void notifyAnimationEnded() {
        if (LoadingView.getBackPressListener(this.loadingView) != null) {
            LoadingView.getBackPressListener(this.loadingView).onEvent(false);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.loadingView.post(this::notifyAnimationCancelled);
    }

    /**
     * Does the same as notifyAnimationEnded, so ending and cancelling look alike to the listener.
     */
    private void notifyAnimationCancelled() {
        if (LoadingView.getBackPressListener(this.loadingView) != null) {
            LoadingView.getBackPressListener(this.loadingView).onEvent(false);
        }
    }
}
