/*
 * Tunes item animations of a RecyclerView whose animator is a SimpleItemAnimator: one helper sets
 * fixed durations, the public one zeroes them and disables change animations. Both leave the view
 * untouched unless hasSimpleAnimator passes.
 */
package com.sankuai.meituan.retail.common.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public final class RecyclerAnimationUtils {

    private static void setDefaultAnimation(RecyclerView recyclerView) {
        if (!hasSimpleAnimator(recyclerView)) {
            return;
        }
        SimpleItemAnimator animator = ((SimpleItemAnimator) getItemAnimator(recyclerView));
        // Durations are milliseconds: add and remove take 120, change and move 250.
        animator.setAddDuration(120);
        animator.setChangeDuration(250);
        animator.setMoveDuration(250);
        animator.setRemoveDuration(120);
        animator.setSupportsChangeAnimations(true);
    }

    public static void disableAnimation(RecyclerView recyclerView) {
        if (!hasSimpleAnimator(recyclerView)) {
            return;
        }
        SimpleItemAnimator animator = ((SimpleItemAnimator) getItemAnimator(recyclerView));
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        // With change animations off, a changed item is updated in place instead of being animated
        // between old and new holders.
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * Guards the casts in the callers: true only for a non-null view whose current animator is a
     * SimpleItemAnimator.
     */
    private static boolean hasSimpleAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        RecyclerView.ItemAnimator animator = getItemAnimator(recyclerView);
        if (animator == null) {
            return false;
        }
        if (!(animator instanceof SimpleItemAnimator)) {
            return false;
        }
        return true;
    }

    private static RecyclerView.ItemAnimator getItemAnimator(RecyclerView recyclerView) {
        return recyclerView.getItemAnimator();
    }
}
