/*
 * Makes RecyclerView.smoothScrollToPosition end with the target item aligned to the top of the
 * list. It replaces the scroller that LinearLayoutManager would use with TopSmoothScroller, whose
 * vertical snap preference is SNAP_TO_START, and otherwise keeps all layout behavior of the
 * superclass.
 */
package com.meituan.android.uitool.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 为了实现通过滑动组件功能实现置顶效果
 *
 */
public class PxeLinearLayoutManagerWithScrollTop extends LinearLayoutManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2343628334633296766L);
    }

    public PxeLinearLayoutManagerWithScrollTop(Context context) {
        super(context);
    }

    public PxeLinearLayoutManagerWithScrollTop(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PxeLinearLayoutManagerWithScrollTop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is made for each request, since a smooth scroller cannot be reused once
        // it has started; the state argument is not used.
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }



    static final class TopSmoothScroller extends LinearSmoothScroller {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TopSmoothScroller(Context context){
            super(context);
        }

        /**
         * SNAP_TO_START scrolls until the item's top meets the list's top, instead of the default,
         * which stops as soon as the item is fully visible.
         */
        @Override
        public final int getVerticalSnapPreference(){
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

}
