package com.meituan.msc.modules.page.transition;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page container animations of pages that open over the previous one.
 */
public final class PageTransitionUtils {
    /** Length of the slide-up, in milliseconds. */
    public static final long ENTER_DURATION = 300L;

    private PageTransitionUtils() {
    }

    /**
     * Slides the container's first child up from just below its own height, the reverse of the
     * half page's exit. Before the child is laid out the slide waits for its first layout.
     */
    public static void applyEnterTransition(ViewGroup pageContainer) {
        if (pageContainer == null || pageContainer.getChildCount() == 0) {
            return;
        }
        final View child = pageContainer.getChildAt(0);
        if (child.getHeight() > 0) {
            slideUp(child);
            return;
        }
        child.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top <= 0) {
                    return;
                }
                v.removeOnLayoutChangeListener(this);
                slideUp(v);
            }
        });
    }

    private static void slideUp(View child) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationY", child.getHeight(), 0);
        animator.setDuration(ENTER_DURATION);
        animator.start();
    }
}
