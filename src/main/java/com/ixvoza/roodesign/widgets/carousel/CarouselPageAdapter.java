/*
 * Backs a ViewPager with an item list and can pad that list with copies of its end items for
 * looping. getCount reports the padded size, and getRealCount recovers the original size.
 */
package com.ixvoza.roodesign.widgets.carousel;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CarouselPageAdapter<T> extends PagerAdapter {
    protected List<T> items;

    /**
     * @param items Carousel items.
     */
    public CarouselPageAdapter(@Nullable List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Assumes wrapForLoop has run: for [A,B,C] the wrapped list has five entries and this returns
     * 3, while [A,B] wrapped to four entries returns 2.
     */
    public final int getRealCount() {
        int realCount = 0;
        if (items != null) {
            realCount = items.size();
        }
        if (realCount > 2) {
            return realCount - 2;
        }
        return realCount;
    }

    /**
     * 对于循环轮播，对首尾items选择性处理：
     * count > 1: 添加于两端，即循环
     */
    public final void wrapForLoop() {
        // 少于2个item时，不循环
        if (items != null && items.size() > 1) {
            // Prepends the final element and appends the original first one, mutating the caller's
            // list, which must therefore support add; [A,B,C] becomes [C,A,B,C,A].
            T lastItem = items.get(0);
            T firstItem = items.get(items.size() - 1);
            items.add(0, firstItem);
            items.add(lastItem);
        }
    }
}
