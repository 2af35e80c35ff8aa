/*
 * ViewPager for the calendar months whose height follows the page on screen and whose swiping can
 * be switched off. Each time the scrolled-to position changes, a layout is posted; onMeasure then
 * measures the current page at its natural height and fixes the pager to that height. It finds
 * that page by id, which works because the adapter sets each page's id to its position.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日历使用到的ViewPage
 */

public class CalendarPageView extends ViewPager {
    static {
        Paladin.record(-7332045493357374783L);
    }

    // 启用/禁用滚动
    public boolean scrollEnabled = true;

    /**
     * Starts at -1 so the first scroll callback always differs and schedules a layout.
     */
    public int lastPosition = -1;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 页面位置变化时重新请求布局，以按当前页刷新高度
     */
    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        if (lastPosition != position) {
            lastPosition = position;

            // Posting holds the layout request back until the current scroll callback has
            // returned.
            post(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * 是否启用滚动
     */
    private boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * 设置是否启用滚动
     */
    public void setEnableScroll(boolean isEnable) {
        // Only touch paging is affected; setCurrentItem from the arrow buttons still changes the
        // page.
        scrollEnabled = isEnable;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{v, checkV ? (byte) 1 : (byte) 0, dx, x, y}, this, changeQuickRedirect, false, "342446a8734fda99d8f586958fe40c2a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, checkV ? (byte) 1 : (byte) 0, dx, x, y}, this, changeQuickRedirect, false, "342446a8734fda99d8f586958fe40c2a")).booleanValue();
        }
        return (isScrollEnabled() && super.canScroll(v, checkV, dx, x, y));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager neither intercepts nor consumes touches, so they stay with its
        // children.
        return isScrollEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollEnabled() && super.onTouchEvent(ev);
    }

    public CalendarPageView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重新计算高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The page whose id equals the current item; before such a page exists, the first child is
        // measured instead.
        View targetView = findViewById(getCurrentItem());
        if (targetView == null) {
            targetView = getChildAt(0);
        }

        if (targetView != null) {
            // An UNSPECIFIED height lets the page report its full content height, which then
            // becomes the pager's exact height; with no children the incoming spec is kept.
            targetView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = targetView.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
