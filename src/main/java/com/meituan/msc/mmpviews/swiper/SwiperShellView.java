package com.meituan.msc.mmpviews.swiper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

/**
 * The view of a swiper component: a frame whose first child is the ViewPager that pages through
 * the items. The layout node brackets each layout of the items with beginItemsLayout and
 * endItemsLayout, after which the pager shows the items as laid out.
 */
public class SwiperShellView extends FrameLayout {

    private final ViewPager viewPager;
    private boolean layingOutItems;

    public SwiperShellView(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public boolean isLayingOutItems() {
        return layingOutItems;
    }

    public void beginItemsLayout() {
        layingOutItems = true;
    }

    public void endItemsLayout() {
        layingOutItems = false;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        viewPager.requestLayout();
    }
}
