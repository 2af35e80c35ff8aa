/*
 * Web view hosted by a PullToRefreshWebView that forwards its over-scroll to the container and
 * starts refreshing when released while pulled. touching is set on ACTION_DOWN and cleared on UP
 * or CANCEL. overScrollBy only passes over-scroll to OverScrollHelper while touching is set, so
 * over-scroll that arrives after the finger lifts is not forwarded. On MOVE the view keeps
 * ancestors from intercepting while the container is not pulled down, and lets them intercept once
 * the container's scrollY turns negative. When filterTouch is set, MOVE handling is skipped and
 * the event is reported as consumed.
 */
package com.dianping.titans.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dianping.titans.widget.TitansWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PullWebView extends TitansWebView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the owning container, whose scrollY this view reads and whose refreshing state it
     * sets.
     */
    private PullToRefreshWebView pullToRefreshView;
    // event down and up
    private boolean touching;
    /**
     * When true, ACTION_MOVE returns true right after the superclass handles it, skipping the
     * intercept logic.
     */
    private boolean filterTouch = false;

    public PullWebView(PullToRefreshWebView pullToRefreshView, Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{pullToRefreshView, context, attrs}, this, changeQuickRedirect, false, "3b439f13cfbc7035a57aed5d03bcb85a", 4611686018427387904L,
                new Class[]{PullToRefreshWebView.class, Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshView, context, attrs}, this, changeQuickRedirect, false, "3b439f13cfbc7035a57aed5d03bcb85a",
                    new Class[]{PullToRefreshWebView.class, Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // This assignment is skipped when PatchProxy dispatches the constructor.
            this.pullToRefreshView = pullToRefreshView;
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(deltaX), new Integer(deltaY), new Integer(scrollX), new Integer(scrollY), new Integer(scrollRangeX), new Integer(scrollRangeY),
                new Integer(maxOverScrollX), new Integer(maxOverScrollY), new Byte(isTouchEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c6958f84b9ad7cd43ad2775213d07de7",
                4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(deltaX), new Integer(deltaY), new Integer(scrollX), new Integer(scrollY), new Integer(scrollRangeX),
                    new Integer(scrollRangeY), new Integer(maxOverScrollX), new Integer(maxOverScrollY), new Byte(isTouchEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    "c6958f84b9ad7cd43ad2775213d07de7", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE},
                    Boolean.TYPE);
        } else {
            // The superclass result is kept and returned whether or not the over-scroll is also
            // forwarded to the container.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            if (touching) {
                // getScrollRange gives OverScrollHelper the real scrollable extent of the page in
                // screen pixels.
                OverScrollHelper.overScroll(pullToRefreshView, deltaX, scrollX, deltaY, scrollY, getScrollRange(), 2, 1.5f, isTouchEvent);
            }
            return returnValue;
        }
    }

    // Scrollable distance of the web content beyond the visible area, never negative
    private int getScrollRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "001067a3624c7a3dd0dffa62493c8cae", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "001067a3624c7a3dd0dffa62493c8cae", new Class[0], Integer.TYPE);
        } else {
            // Example: content 1000 at scale 2 gives 2000, and a view 800 high with 20 px top and
            // bottom padding shows 760, giving a range of 1240. Content shorter than the visible
            // height yields 0.
            return (int) Math.max(0.0, Math.floor(pullToRefreshView.mWebView.getContentHeight() * pullToRefreshView.mWebView.getScale())
                    - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "531b65cf8451a3fb60202b87c63a6bd9", 4611686018427387904L, new Class[]{MotionEvent.class},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "531b65cf8451a3fb60202b87c63a6bd9", new Class[]{MotionEvent.class}, Boolean.TYPE);
        } else {
            // The superclass sees every event first, so the page still scrolls normally, including
            // on filtered MOVE events.
            final boolean returnValue = super.onTouchEvent(event);
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touching = true;
                break;

            case MotionEvent.ACTION_UP:
                // A negative container scrollY means the header has been pulled into view, so
                // lifting the finger there starts refreshing.
                if (this.pullToRefreshView.getScrollY() < 0) {
                    pullToRefreshView.setRefreshing(true);
                }
            // UP falls through to here, so both UP and CANCEL give interception back to ancestors
            // and clear touching.
            case MotionEvent.ACTION_CANCEL:
                this.requestDisallowInterceptTouchEvent(false);
                this.touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!filterTouch) {
                    // While the container is at rest or above (scrollY at or above 0) the page
                    // owns the gesture. Once the container is pulled, ancestors may intercept
                    // again.
                    if (this.pullToRefreshView.getScrollY() >= 0) {
                        this.requestDisallowInterceptTouchEvent(true);
                    } else {
                        this.requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    return true;
                }
                break;
            }
            return returnValue;
        }
    }

    /**
     * This takes effect from the next MOVE event. UP and CANCEL do not reset it, so it stays on
     * until it is set to false.
     */
    public void setFilterTouch(boolean filterTouch) {
        this.filterTouch = filterTouch;
    }

}
