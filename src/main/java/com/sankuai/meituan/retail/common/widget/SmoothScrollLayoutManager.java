/*
 * Linear layout manager whose smoothScrollToPosition runs each animated scroll through a scroller
 * with a fixed speed per inch of screen.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 自定义的LayoutManager，减低recyclerview的平滑滚动速度
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(99714560106019918L);
    }

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {


        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // Returns milliseconds per pixel so that one inch takes 150 ms at any density; at 480
            // dpi that is 0.3125 ms per pixel, about 312 ms for 1000 pixels.
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //计算滚动速度，150表示每1英寸150ms，越大越慢
                return 150f / displayMetrics.densityDpi;
            }
        };

        // The target position must be set before startSmoothScroll hands the scroller to the
        // RecyclerView.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
