/*
 * A frame layout that lets the user drag its content sideways and then reacts when the finger
 * lifts. onInterceptTouchEvent records where the finger went down and claims the gesture once the
 * finger has moved sideways past the paging slop. onTouchEvent then scrolls the content by each
 * step of raw X. On release it either reports a fast rightward fling to the OnScrollListener or
 * starts a zero-distance Scroller run, which computeScroll turns into a scrollTo. Both handlers
 * share downX, lastX and moveX, and only the intercept handler sets lastX on the down event. The
 * VelocityTracker is obtained at construction or attach and is recycled on detach.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollerLayout extends FrameLayout {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When a check succeeds, the call
     * goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collects samples from down to up inside onTouchEvent so the speed at release can be
     * measured. It is set to null on detach and obtained again on attach.
     */
    private VelocityTracker velocityTracker;
    /**
     * Raw screen X of the down event. The slop test measures total distance from this point.
     */
    private float downX;
    private float moveX;
    /**
     * Raw X of the last handled event. Each move scrolls by the difference from it and then moves
     * it forward.
     */
    private float lastX;
    private OnScrollListener scrollListener;
    private Context context;
    private Scroller scroller;
    /**
     * Paging touch slop scaled for screen density, in pixels.
     */
    private int touchSlop;

    public ScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "439201a4215ad701d74a33947daa3e0d", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "439201a4215ad701d74a33947daa3e0d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9085d8f1bff00eb98e3cac922e4fb45c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9085d8f1bff00eb98e3cac922e4fb45c", new Class[0], Void.TYPE);
            return;
        }
        // A clickable view makes FrameLayout's own onTouchEvent return true. The layout therefore
        // keeps getting MOVE and UP once it has claimed a gesture.
        setClickable(true);
        setLongClickable(true);
        scroller = new Scroller(this.context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(
                ViewConfiguration.get(this.context));
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean returnValue = true;
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "45cec5342ce4cae75b3cf553a12050b4", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            returnValue = (Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "45cec5342ce4cae75b3cf553a12050b4", new Class[]{MotionEvent.class}, Boolean.TYPE);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    // Starting lastX at the down point makes the first scroll step measure from
                    // where the finger landed.
                    lastX = downX;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = ev.getRawX();
                    // The distance is measured from the down point and not from the last event, so
                    // small moves add up until they pass the slop. Movement in either direction
                    // counts.
                    float diffX = Math.abs(moveX - downX);
                    // lastX moves forward even while the slop is not yet passed. The first scroll
                    // in onTouchEvent then covers only new movement and does not jump by the
                    // distance already dragged.
                    lastX = moveX;
                    // Take over the gesture once the horizontal drag exceeds the paging slop
                    if (diffX > touchSlop) {
                        return returnValue;
                    }
                    break;
                default:
                    break;
            }
            // Down events and moves still inside the slop fall back to FrameLayout's default
            // decision.
            returnValue = super.onInterceptTouchEvent(ev);
        }
        return returnValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue;
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "24d7492548014259b54647b8b497881a", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            returnValue = (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "24d7492548014259b54647b8b497881a", new Class[]{MotionEvent.class}, Boolean.TYPE);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker != null) {
                        // Clearing drops samples left from the previous gesture so they do not
                        // skew this one's velocity.
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    velocityTracker.addMovement(event);
                    // The raw X is cut to a whole pixel before it is stored.
                    moveX = (int) event.getRawX();
                    // Example: lastX 100 and moveX 110 (finger moving right) gives -10.
                    // scrollBy(-10, 0) then shifts the content right along with the finger.
                    int scrollX = (int) (lastX - moveX);
                    scrollBy(scrollX, 0);
                    lastX = moveX;
                    break;
                case MotionEvent.ACTION_UP:
                    velocityTracker.addMovement(event);
                    // The 1000 unit makes getXVelocity return pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float xV = velocityTracker.getXVelocity();
                    // Only a positive (rightward) speed above 200 px/s counts as a fling. For
                    // example, 300 px in 0.5 s gives 600 and triggers onFling, while a leftward
                    // release of any speed goes to the else branch.
                    if (xV > 200) {
                        scrollListener.onFling();
                    } else {
                        if (PatchProxy.isSupport(new Object[]{new Integer(0), new Integer(0)}, this, changeQuickRedirect, false, "ff3ba5157a1523151a91943911262876", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(0), new Integer(0)}, this, changeQuickRedirect, false, "ff3ba5157a1523151a91943911262876", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        } else {
                            // This is a zero-distance scroll from the Scroller's own current
                            // position. The Scroller is only ever started this way, so its
                            // position stays where it began. The invalidate leads computeScroll to
                            // scrollTo that position and undo the drag offset.
                            scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), 0, 0);
                            invalidate();
                        }
                    }
                    break;
                default:
                    break;
            }
            // With the layout clickable, this super call returns true for the gesture.
            returnValue = super.onTouchEvent(event);
        }
        return returnValue;
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45a59266db5d0285fec6b2ab859fe683", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45a59266db5d0285fec6b2ab859fe683", new Class[0], Void.TYPE);
        } else if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
        void onFling();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A layout that was detached, which recycles and nulls the tracker, gets a new one when it
        // is attached again.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e032ea746ffc3c2a1de5e21ba8abb195", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e032ea746ffc3c2a1de5e21ba8abb195", new Class[0], Void.TYPE);
        } else {
            // The tracker is obtained in the constructor or on attach, and is released here.
            velocityTracker.recycle();
            velocityTracker = null;
            super.onDetachedFromWindow();
        }
    }

}
