/*
 * Slides its content up and out when the user drags upward, and springs it back otherwise.
 * onInterceptTouchEvent records the down position and steals the gesture once the finger has moved
 * up by more than the paging touch slop. After that, onTouchEvent moves the content with the
 * finger and never lets the scroll go below zero. On release, the vertical velocity picks between
 * animating the content off the top and animating it back to zero, and computeScroll drives the
 * Scroller frame by frame. The listener hears about drag start, release, and the end of a fling,
 * and the velocity tracker is recycled on detach and obtained again on attach.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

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
import com.meituan.robust.ChangeQuickRedirect;

public class DialogScrollerLayout extends FrameLayout {

    /**
     * In pixels per second, because the velocity is computed over 1000 ms; upward velocity is
     * negative, so a release at -350 counts as a fling and one at -150 does not.
     */
    public static final int FLING_THRESHOLD = 200;
    /**
     * Milliseconds; used both as the scroll animation length and as the delay of the
     * fling-finished callback, so that callback fires when the animation should end.
     */
    public static final int SCROLL_DURATION = 250;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(67865475038650193L);
    }

    public Context context;

    // 用于完成滚动操作的实例
    public Scroller scroller;

    // 判定为拖动的最小移动像素数
    public int touchSlop;

    // 手机按下时的屏幕坐标
    public float downRawY;

    // 手指移动时的当前坐标
    public float currentRawY;

    /**
     * Y of the previous move; each move scrolls by the difference from it, so it must be reset on
     * down and after every move.
     */
    public float lastY;

    // 用于计算手指滑动的速度。
    public VelocityTracker velocityTracker;

    public OnScrollListener scrollListener;

    /**
     * Created once in init so the same instance can be removed before it is posted again, and
     * removed on detach.
     */
    public Runnable flingFinishRunnable;

    public interface OnScrollListener {
        void onDragStarted();

        void onDragReleased();

        void onFlingFinished();
    }

    public DialogScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Being clickable lets this view consume the down event when no child does, so the
        // following move and up events still reach onTouchEvent.
        setClickable(true);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        velocityTracker = VelocityTracker.obtain();
        flingFinishRunnable = new Runnable() {
            @Override
            public void run() {
                if (scrollListener != null) {
                    scrollListener.onFlingFinished();
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                currentRawY = ev.getRawY();
                float diff = currentRawY - downRawY;
                // 如果手指是上滑状态，并且当前移动像素大于touchSlop，说明是上滑意图
                lastY = currentRawY;
                // Only upward motion counts: diff is negative when the finger rises, so a finger
                // at 480 after a down at 500 gives -diff = 20, which intercepts only if 20 exceeds
                // touchSlop.
                if (-diff > touchSlop) {
                    if (scrollListener != null) {
                        scrollListener.onDragStarted();
                    }
                    // Returning true redirects the rest of the gesture to onTouchEvent; lastY was
                    // set above so the first scroll step there starts from this point.
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.addMovement(ev);
                }
                downRawY = ev.getRawY();
                lastY = downRawY;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 根据手指离开屏幕时的速度决定滑出还是弹回原位
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (velocityY < -FLING_THRESHOLD) { // 抛到上方
                    // Scrolls by whatever is left up to the full height; at scrollY 120 and height
                    // 800 that is 680, ending with the content scrolled entirely off the top.
                    smoothScrollBy(0, getHeight() - getScrollY());
                    // 滚动结束后触发抛掷Finish事件
                    removeCallbacks(flingFinishRunnable);
                    postDelayed(flingFinishRunnable, SCROLL_DURATION);
                } else {

                    smoothScrollBy(0, -getScrollY());
                    if (scrollListener != null) {
                        scrollListener.onDragReleased();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                currentRawY = (int) event.getRawY();
                // 滑动使用scrollBy
                int deltaY = (int) (lastY - currentRawY);
                // Clamps at zero: at scrollY 10 with delta -30 the sum is -20, so it snaps to 0
                // instead of revealing space above the content.
                if (getScrollY() + deltaY > 0) {
                    scrollBy(0, deltaY);
                }else {
                    scrollTo(0, 0);
                }
                lastY = currentRawY;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollBy(int dx, int dy) {
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The method returns true while the animation is still running; each step invalidates
        // again, so the next draw calls computeScroll until the Scroller reports it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        velocityTracker.recycle();
        // Nulled so onAttachedToWindow knows to obtain a fresh tracker if the view is attached
        // again.
        velocityTracker = null;
        // Stops a pending fling-finished callback from reaching the listener after the view has
        // left the window.
        removeCallbacks(flingFinishRunnable);
        super.onDetachedFromWindow();
    }
}
