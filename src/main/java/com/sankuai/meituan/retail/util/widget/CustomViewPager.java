/*
 * A ViewPager whose paging can be switched on and off, and whose page-change animation length can
 * be set. While scrollEnabled is false, touch handling and interception both return false, so the
 * pager neither scrolls nor takes gestures from its children. While it is true, the normal
 * ViewPager logic runs, and any exception is logged through AppLogger instead of being thrown.
 * setViewPagerScrollSpeed uses reflection to put the inner FixedSpeedScroller in place of
 * ViewPager's private mScroller; that scroller's startScroll overloads ignore the requested
 * duration and use their stored one.
 */
package com.sankuai.meituan.retail.util.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to false, so a newly built pager ignores all touch input until setScroll(true) is
     * called.
     */
    public boolean scrollEnabled = false;
    /**
     * Cached reflective handle to ViewPager.mScroller; once it is non-null,
     * setViewPagerScrollSpeed skips the lookup and the scroller replacement.
     */
    public Field scrollerField;

    static {
        Paladin.record(8842266844776581594L);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setScroll(boolean scrollable) {
        scrollEnabled = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // TouchMoveAspect receives the event before the enabled check, so it sees every event even
        // while paging is off.
        TouchMoveAspect.onTouchMove(this, event);
        if (!scrollEnabled) {
            // Returning false marks the event as not consumed, so it is passed back to the parent.
            return false;
        }
        // An exception thrown by ViewPager's own handling is logged, and the event is reported as
        // not consumed instead of failing the touch dispatch.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            // Never intercepting leaves the whole gesture to child views while paging is off.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            return false;
        }
    }

    public void setViewPagerScrollSpeed(int duration) {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body below is skipped; the other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, "a48cb1cf68fb473c409b482ed99f9436",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, "a48cb1cf68fb473c409b482ed99f9436");
            return;
        }
        // A negative duration returns at once and leaves the current scroller untouched.
        if (duration < 0) {
            return;
        }
        FixedSpeedScroller scroller = null;
        try {
            // Swap ViewPager's private scroller for one with a configurable duration
            if (scrollerField == null) {
                // The lookup is done on ViewPager.class rather than getClass(), because mScroller
                // is a private field declared in ViewPager itself.
                scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                // Example: the first call setViewPagerScrollSpeed(500) installs this scroller with
                // duration 500, so a page change then animates over 500 ms whatever duration
                // ViewPager passes to startScroll.
                scroller = new FixedSpeedScroller(getContext(), new AccelerateDecelerateInterpolator());
                scrollerField.set(this, scroller);
            }
            if (duration >= 0 && scroller != null) {
                scroller.setScrollDuration(duration);
            }
        } catch (NoSuchFieldException e) {
            AppLogger.failFastException(e);
        } catch (IllegalArgumentException e) {
            AppLogger.failFastException(e);
        } catch (IllegalAccessException e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * A Scroller that keeps its own duration field and uses it in both startScroll overloads;
     * every constructor sets that duration to 0 until setScrollDuration is called.
     */
    private final class FixedSpeedScroller extends Scroller {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int duration;

        private int getScrollDuration() {
            return duration;
        }

        private void setScrollDuration(int duration) {
            this.duration = duration;
        }

        private FixedSpeedScroller(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{CustomViewPager.this, context}, this, changeQuickRedirect, false, "eb813d5ead1e0ce93236f5e73ab1fb2b",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CustomViewPager.this, context}, this, changeQuickRedirect, false, "eb813d5ead1e0ce93236f5e73ab1fb2b");
                return;
            }
            duration = 0;
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
            if (PatchProxy.isSupport(new Object[]{CustomViewPager.this, context, interpolator}, this, changeQuickRedirect, false, "59bcaa8e0bc5422213648ea640712b75",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CustomViewPager.this, context, interpolator}, this, changeQuickRedirect, false, "59bcaa8e0bc5422213648ea640712b75");
                return;
            }
            duration = 0;
        }

        private FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
            if (PatchProxy.isSupport(new Object[]{CustomViewPager.this, context, interpolator, flywheel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "00e461dde0864728cd1e9c26fb7f9501",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CustomViewPager.this, context, interpolator, flywheel ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "00e461dde0864728cd1e9c26fb7f9501");
                return;
            }
            duration = 0;
        }

        // The requested duration is replaced by the configured one
        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (PatchProxy.isSupport(new Object[]{startX, startY, dx, dy, duration}, this, changeQuickRedirect, false, "e2a763439686e1eb7cdf5ed0cf23bc44",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{startX, startY, dx, dy, duration}, this, changeQuickRedirect, false, "e2a763439686e1eb7cdf5ed0cf23bc44");
                return;
            }
            // This passes the field this.duration, not the parameter of the same name, so the
            // caller's requested length is discarded.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy) {
            if (PatchProxy.isSupport(new Object[]{startX, startY, dx, dy}, this, changeQuickRedirect, false, "1afaf0dd967867b60040160d30f99d6c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{startX, startY, dx, dy}, this, changeQuickRedirect, false, "1afaf0dd967867b60040160d30f99d6c");
                return;
            }
            // On its own, the four-argument overload would use Scroller's default duration;
            // routing it through the five-argument call applies the configured one.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
