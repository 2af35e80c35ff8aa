/*
 * ViewPager for the calendar that sets its height to the page being shown and can have touch
 * scrolling switched off. When scrolling reaches a new page index, it posts a layout request.
 * onMeasure then measures the current page at its natural height and forces the pager to that
 * height. Turning scrolling off blocks user swipes, while setCurrentItem calls still move pages.
 */
package com.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 日历的pageview
 */

public class CalendarPageView extends ViewPager {
    private boolean scrollEnabled = true;

    public CalendarPageView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts at -1, so the first scroll callback always triggers a relayout.
     */
    private int lastPosition = -1;


    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (this.lastPosition == position) {
            return;
        }
        // 页面变化后按新页面的高度重新布局
        post(new Runnable() {
            public void run() {
                requestLayout();
            }
        });
        this.lastPosition = position;
    }


    private boolean getEnableScroll() {
        return scrollEnabled;
    }


    public void setEnableScroll(boolean enable) {
        this.scrollEnabled = enable;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return scrollEnabled && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The adapter gives each page its position as id, so this finds the shown page; if no page
        // has that id, the first child is used.
        View view = findViewById(getCurrentItem());
        if (view == null) {
            view = getChildAt(0);
        }
        if (view != null) {
            // An UNSPECIFIED height lets the page report its full height, which then becomes the
            // pager's exact height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
