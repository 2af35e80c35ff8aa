/*
 * Slides a view sideways while a CoordinatorLayout sibling scrolls vertically, then eases it back
 * once the scroll ends. The constructor fixes maxOffset from two dimension resources.
 * onNestedPreScroll passes each non-zero vertical delta to adjustTranslation, which sets
 * translationX to maxOffset minus the delta's size. onStopNestedScroll then calls resetTranslation
 * to animate the view back to zero. Every guarded method first asks PatchProxy whether a redirect
 * is set in changeQuickRedirect; if one is, the method hands its boxed arguments there and skips
 * its own body.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppContext;

public class BubbleAnimBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Shared by all instances and used only by resetTranslation, so the return slide starts fast
     * and settles slowly.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Largest sideways shift in pixels, set once in the constructor; a scroll delta of this size
     * or more leaves the view where it is.
     */
    private int maxOffset;

    public BubbleAnimBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "888085f8af3abe159de24dec259de8fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "888085f8af3abe159de24dec259de8fe");
            return;
        }
        // Two thirds of the bubble width, rounded down by integer division, minus the padding. A
        // 90px width and 12px padding give 180/3 - 12 = 48. The resources come from the app-wide
        // context, not the context passed in.
        maxOffset = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.retail_msg_bubble_width) * 2 / 3 -
                AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.retail_msg_bubble_padding);
    }

    // Only vertical nested scrolling moves the bubble.
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed}, this, changeQuickRedirect, false, "ec13a08bac1702d9ff251612d320498e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed}, this, changeQuickRedirect, false, "ec13a08bac1702d9ff251612d320498e");
            return;
        }
        // A zero delta would set translationX to the full maxOffset, so it is skipped. No part of
        // the delta is written to consumed, which leaves the whole scroll to the scrolling view.
        if (dy == 0) {
            return;
        }
        adjustTranslation(child, dy);
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, "6a86b8c2456d96d717dd095c1f1c900a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, "6a86b8c2456d96d717dd095c1f1c900a");
            return;
        }
        // Apart from the redirect check, this defers fully to the base Behavior.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(type)}, this, changeQuickRedirect, false, "19d3e538b6da4f24dc9da2c0c0d37367", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(type)}, this, changeQuickRedirect, false, "19d3e538b6da4f24dc9da2c0c0d37367");
            return;
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Runs after the base handling for any nested scroll type, so the view drifts back once
        // scrolling stops.
        resetTranslation(child);
    }


    // Shifts the bubble sideways by what is left of maxOffset after the scroll delta.
    private void adjustTranslation(View view, float offset) {

        if (PatchProxy.isSupport(new Object[]{view, new Float(offset)}, this, changeQuickRedirect, false, "fdfd4a4ec110a9c55a4b64c03c0f4206", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(offset)}, this, changeQuickRedirect, false, "fdfd4a4ec110a9c55a4b64c03c0f4206");
            return;
        }
        // Only the size of dy counts, so up and down scrolls shift the view the same way. With
        // maxOffset 48, dy of 20 or -20 sets translationX to 28, while dy of 48 or more returns
        // early and keeps the last translation. Smaller deltas therefore push the view further.
        if (Math.abs(offset) >= maxOffset) {
            return;
        }
        view.setTranslationX(maxOffset - Math.abs(offset));

    }

    private void resetTranslation(View view) {

        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "248e0164985ff3651835cc3fa0b7e965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "248e0164985ff3651835cc3fa0b7e965");
            return;
        }
        // Waits 350 ms, then slides the view back to translationX 0 over 200 ms using the shared
        // interpolator.
        view.animate().translationX(0).setInterpolator(interpolator).setStartDelay(350).setDuration(200).start();
    }

}
