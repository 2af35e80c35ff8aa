/*
 * Switches a RecyclerView's item animations on or off by setting the durations and
 * change-animation support of its SimpleItemAnimator. Both switching methods first check that the
 * view has such an animator, so a view with no animator or an animator of another type is left
 * untouched.
 */
package com.sankuai.meituan.retail.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.meituan.android.paladin.Paladin;

/**
 * RecyclerView 动画开关工具
 */
public final class RecyclerAnimations {
    static {
        Paladin.record(944493966109029388L);
    }

    /**
     * 开启RecyclerView的Add、Change、Move、Remove动画
     */
    private static void enableAnimations(RecyclerView recyclerView) {
        // Durations are in milliseconds: adds and removes take 120, and changes and moves take
        // 250.
        if (!hasSimpleItemAnimator(recyclerView)) return;
        SimpleItemAnimator animator = (SimpleItemAnimator) getAnimator(recyclerView);
        animator.setAddDuration(120);
        animator.setChangeDuration(250);
        animator.setMoveDuration(250);
        animator.setRemoveDuration(120);
        animator.setSupportsChangeAnimations(true);
    }


    /**
     * 关闭RecyclerView的Add、Change、Move、Remove动画
     */
    public static void disableAnimations(RecyclerView recyclerView) {
        if (!hasSimpleItemAnimator(recyclerView)) return;
        SimpleItemAnimator animator = (SimpleItemAnimator) getAnimator(recyclerView);
        // Zero durations make add, move and remove updates apply with no visible animation.
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * 检查RecyclerView Animator 是否是SimpleItemAnimator
     */
    private static boolean hasSimpleItemAnimator(RecyclerView recyclerView) {
        if (null == recyclerView) return false;
        RecyclerView.ItemAnimator itemAnimator = getAnimator(recyclerView);
        // Returns false for a null view, for a null animator, or for any animator not derived from
        // SimpleItemAnimator, and the casts in the callers rely on this.
        return null != itemAnimator && (itemAnimator instanceof SimpleItemAnimator);
    }

    /**
     * 获取RecyclerView Animator
     */
    private static RecyclerView.ItemAnimator getAnimator(RecyclerView recyclerView) {
        return recyclerView.getItemAnimator();
    }
}
