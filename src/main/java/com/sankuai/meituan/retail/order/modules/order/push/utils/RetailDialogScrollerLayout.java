/*
 * Makes a FrameLayout into a swipe-up-to-dismiss container. onInterceptTouchEvent claims the
 * gesture once the finger has moved up past the paging touch slop. onTouchEvent then scrolls the
 * content with the finger, never below its start. On release, a fast enough upward fling animates
 * the content off the top and calls onDismiss after the animation time; any other release animates
 * back and calls onReset. computeScroll drives the Scroller animation, and the VelocityTracker
 * lives from construction or attach until detach.
 */
package com.sankuai.meituan.retail.order.modules.order.push.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;

public class RetailDialogScrollerLayout extends FrameLayout {
    static {
        Paladin.record(-1190148054570961003L);
    }

    public Scroller scroller;
    public int touchSlop;
    public float lastY;
    public VelocityTracker velocityTracker;
    public float currentY;
    public float downY;
    public Context context;
    public Runnable settleRunnable;

    public static final int MIN_FLING_VELOCITY = 200;
    public static final int SCROLL_DURATION_MS = 250;

    public OnScrollListener onScrollListener;

    public RetailDialogScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // A clickable view consumes ACTION_DOWN, so it still receives the later moves and the
        // release when no child takes the touch.
        setClickable(true);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        velocityTracker = VelocityTracker.obtain();

        settleRunnable = new Runnable() {
            @Override
            public void run() {
                if (onScrollListener != null) {
                    onScrollListener.onDismiss();
                }
            }
        };
    }

    /**
     * 以下将事件拦截，用来分辨是纵向滑动处理成scroller滚动，还是横向滑动让子view处理。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.addMovement(ev);
                }

                downY = ev.getRawY();
                lastY = downY;
                break;

            case MotionEvent.ACTION_MOVE:
                currentY = ev.getRawY();

                float dy = currentY - downY;
                lastY = currentY;

                //这里先初步判断是否是向上的纵向滑动
                if (-dy > touchSlop) {
                    if (onScrollListener != null) {
                        onScrollListener.onDragStart();
                    }
                    return true;
                }

                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);

                currentY = (int) event.getRawY();
                // This is positive when the finger moves up: lastY 500 and currentY 480 scroll by
                // 20. A move that would make scrollY zero or negative pins it at 0.
                int totalMoveY = (int) (lastY - currentY);
                if (getScrollY() + totalMoveY > 0) {
                    scrollBy(0, totalMoveY);
                } else {
                    scrollTo(0, 0);
                }
                lastY = currentY;
                break;
            }

            case MotionEvent.ACTION_UP: {
                velocityTracker.addMovement(event);
                // Units of 1000 give pixels per second, so the test below means an upward speed
                // above 200 px/s.
                velocityTracker.computeCurrentVelocity(1000);

                //判断是否往上划
                if (velocityTracker.getYVelocity() < -MIN_FLING_VELOCITY) {
                    // Scroller takes a delta, not a target: with height 800 and scrollY 300, dy is
                    // 500 and the scroll ends at 800.
                    startSmoothScroll(0, getHeight() - getScrollY());
                    // Removing first stops repeated flings from queuing more than one onDismiss;
                    // the delay equals the scroll duration, so it fires as the animation ends.
                    removeCallbacks(settleRunnable);
                    postDelayed(settleRunnable, SCROLL_DURATION_MS);
                } else {
                    //回滚到初始位置
                    startSmoothScroll(0, -getScrollY());
                    if (onScrollListener != null) {
                        onScrollListener.onReset();
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startSmoothScroll(int destX, int destY) {
        scroller.startScroll(getScrollX(), getScrollY(), destX, destY, SCROLL_DURATION_MS);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame scrolls to the current point and invalidates to get
        // the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the tracker that onDetachedFromWindow recycled, so a reattached view can track
        // velocity again.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        velocityTracker.recycle();
        velocityTracker = null;
        // Drops a pending dismiss so that onDismiss is not called after the view has left the
        // window.
        removeCallbacks(settleRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * scroll 监听接口
     */
    public interface OnScrollListener {

        void onReset();

        void onDragStart();

        void onDismiss();
    }

}
