package com.sankuai.waimai.mach.component.swiper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * The "swiper" tag: a pager that swipes between its pages.
 */
public class SwiperComponent extends BaseComponent<ViewPager> {

    /** The page shown now (0-based). */
    public int currentIndex;

    @NonNull
    @Override
    public ViewPager createView(Context context) {
        ViewPager pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
        return pager;
    }
}
