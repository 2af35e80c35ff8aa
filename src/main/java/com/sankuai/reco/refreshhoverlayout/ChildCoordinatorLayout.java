/*
 * A CoordinatorLayout that is also a nested-scrolling child, so it sits between inner scrolling
 * views and an outer nested-scrolling parent. Events it gets from inner views are handled by its
 * own behaviors through super and are also passed outward through a NestedScrollingChildHelper. On
 * pre-scroll, the outer parent gets the first share of the delta before the inner behaviors. On
 * post-scroll, the outer parent receives the leftover delta plus however far the target moved.
 * Starts, stops, pre-flings and flings go both ways and count as handled if either side takes
 * them.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ChildCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3991387394138811793L);
    }

    /**
     * Holds the child-side state, such as which outer parent took each scroll type. Every
     * NestedScrollingChild2 method below delegates to it.
     */
    public NestedScrollingChildHelper nestedScrollingHelper;

    public ChildCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public ChildCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is enabled at once, because NestedScrollingChildHelper refuses to start
        // nested scrolls while disabled.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        nestedScrollingHelper.setNestedScrollingEnabled(true);
    }

    /**
     * A fresh helper drops any recorded outer parent, and the new helper is re-enabled in the same
     * way as in the constructor.
     */
    private void resetNestedScrollingHelper() {
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        nestedScrollingHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nestedScrollingHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        nestedScrollingHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nestedScrollingHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed,
                                           @Nullable int[] offsetInWindow, int type) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // A new finger scroll first stops any running non-touch (fling) nested scroll, both this
        // view's outward one and the inner child's, so an old fling does not keep moving content.
        if (type == ViewCompat.TYPE_TOUCH) {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            ViewCompat.stopNestedScroll(child, ViewCompat.TYPE_NON_TOUCH);
        }

        // The behaviors' answer is kept, and startNestedScroll is placed left of || on the next
        // line so the outer start always runs. The method returns true if either side accepts.
        boolean handled = super.onStartNestedScroll(child,target, axes, type);
        // 同时向外层父布局发起嵌套滚动
        handled = startNestedScroll(axes,type) || handled;
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        // Own behaviors stop first, then the outer parent is told for the same scroll type.
        super.onStopNestedScroll(target,type);
        stopNestedScroll(type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Worked example: if dy=30 and the outer parent takes 10, consumed[1] becomes 10. The
        // behaviors are then offered 20; if they take 15, consumed[1] ends at 25 and 5 is left for
        // the target.
        final int[] parentConsumed =new int[2];
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];

        // The scratch array is cleared before reuse, so the outer share is not counted twice when
        // the behaviors' share is added.
        parentConsumed[0] = 0;
        parentConsumed[1] = 0;
        super.onNestedPreScroll(target, dx - consumed[0], dy - consumed[1],parentConsumed,  type);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // 记录偏移量
        final int[] targetOldLocation = new int[2];
        // The target's window position is read before super, because the behaviors may move it
        // during super.
        target.getLocationInWindow(targetOldLocation);
        // 记录oldLocation 用于计算位移
        final int oldTargetX = targetOldLocation[0];
        final int oldTargetY = targetOldLocation[1];
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        target.getLocationInWindow(targetOldLocation);
        // Example: if the target was at y=500 and the behaviors moved it to y=480,
        // newTargetOffsetY is -20. A dyUnconsumed of 0 is then sent outward as -20.
        targetOldLocation[0] = targetOldLocation[0] - oldTargetX;
        targetOldLocation[1] = targetOldLocation[1] - oldTargetY;
        int newTargetOffsetX = targetOldLocation[0];
        int newTargetOffsetY = targetOldLocation[1];
        // 未消费值加上 target 在窗口中的位移后再分发给外层
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed + newTargetOffsetX, dyUnconsumed + newTargetOffsetY,null,type);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Own behaviors see the pre-fling first. The outer dispatch is left of || so it always
        // runs, and the result is true if either side consumes the fling.
        boolean handled = super.onNestedPreFling(target, velocityX, velocityY);
        handled = dispatchNestedPreFling(velocityX, velocityY) || handled;
        return handled;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Same order as the pre-fling, with the inner view's consumed flag passed outward
        // unchanged.
        boolean handled = super.onNestedFling(target, velocityX, velocityY,consumed);
        handled = dispatchNestedFling(velocityX, velocityY, consumed) || handled;
        return handled;
    }
}
