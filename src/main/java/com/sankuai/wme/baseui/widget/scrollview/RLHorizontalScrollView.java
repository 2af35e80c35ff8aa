/*
 * A HorizontalScrollView that sends its scroll position and last measured width to a single
 * listener. Both onMeasure and onScrollChanged call that listener. The width is cached during
 * measure so that later scroll callbacks can pass it on, so scroll events that come before the
 * first measure report width 0.
 */
package com.sankuai.wme.baseui.widget.scrollview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RLHorizontalScrollView extends HorizontalScrollView {

    static {
        Paladin.record(-6668435716428373511L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Refreshed on each measure, and read by onScrollChanged.
     */
    public int measuredWidth;
    public OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.measuredWidth = getMeasuredWidth();
        OnScrollListener onScrollListener = this.onScrollListener;
        if (onScrollListener != null) {
            // Old positions are sent as 0, so the listener gets the current offset and width after
            // each measure even when nothing has scrolled.
            onScrollListener.onScroll(getScrollX(), getScrollY(), 0, 0, this.measuredWidth);
        }
    }

    @Override // android.widget.HorizontalScrollView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // On versions below Honeycomb, the parent is asked not to take over touches, so horizontal
        // drags stay with this view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public RLHorizontalScrollView(Context context) {
        super(context);
    }

    public RLHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RLHorizontalScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        OnScrollListener onScrollListener = this.onScrollListener;
        if (onScrollListener != null) {
            onScrollListener.onScroll(i, i2, i3, i4, this.measuredWidth);
        }
    }

    public interface OnScrollListener {
        /**
         * Arguments in order: new x, new y, old x, old y, and the cached measured width.
         */
        void onScroll(int i, int i2, int i3, int i4, int i5);
    }
}
