/*
 * Works out how far the RecyclerView must scroll to settle on a page. With alignment type 0, it
 * returns the distance that brings the target's decorated leading edge to the start, measured
 * along the pager's own orientation. Any other alignment uses PagerSnapHelper's result unchanged.
 */
package com.sankuai.waimai.machpro.component.swiper_v2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwiperSnapHelper extends PagerSnapHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4472740323689317349L);
    }

    public final MPViewPager viewPager;
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;

    public SwiperSnapHelper(MPViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Nullable
    @Override
    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        Object[] objects = {layoutManager, targetView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch proxy supports this call, its dispatched result replaces the computed
        // distance.
        if (PatchProxy.isSupport(objects, this, redirect, false, "51cca6fe04dc65d71be5ab69ae87f975", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objects, this, redirect, false, "51cca6fe04dc65d71be5ab69ae87f975");
        }
        // Slot 0 holds the x distance and slot 1 the y distance. Only the axis of the pager's
        // orientation is filled; the other stays 0.
        int[] out = new int[2];
        // 对齐方式为0时将目标视图吸附到起始边
        if (viewPager.getAlignmentType() == 0) {
            if (viewPager.getOrientation() == RecyclerView.HORIZONTAL) {
                // Created on first use and then reused, so it stays bound to the layout manager
                // passed that first time.
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                out[0] = horizontalHelper.getDecoratedStart(targetView);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = verticalHelper.getDecoratedStart(targetView);
            }
        } else {
            out[0] = 0;
            // Here the local array is discarded and the superclass computes the distance itself.
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        return out;
    }
}
