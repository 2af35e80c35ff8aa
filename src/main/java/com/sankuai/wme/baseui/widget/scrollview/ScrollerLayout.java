/*
 * A FrameLayout that follows finger drags along one axis and reports a fast swipe to a listener.
 * onInterceptTouchEvent takes the gesture once the movement along the mode's axis passes the
 * paging touch slop. onTouchEvent then moves the content with scrollBy and feeds a
 * VelocityTracker. On release it either calls the mode's listener or starts a zero-length Scroller
 * animation, which computeScroll plays back. The tracker is recycled when the view is detached and
 * obtained again when it is attached.
 */
package com.sankuai.wme.baseui.widget.scrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollerLayout extends FrameLayout {
    /**
     * Pixels per second, because the velocity is computed with units of 1000.
     */
    public static final int FLING_VELOCITY = 200;
    public static final int REVERSE_FLING_VELOCITY = -200;

    static {
        Paladin.record(-2643358810920788265L);
    }

    /**
     * The mode setters are private, so from outside the mode changes only by writing this field
     * directly.
     */
    public int mode = MODE_HORIZONTAL;
    //水平左右滑动
    public static final int MODE_HORIZONTAL = 1;
    //垂直上下滑动
    public static final int MODE_VERTICAL = 2;
    //处理左右滑动的回调接口
    public OnHorizontalListener horizontalListener;
    //处理上下滑动的回调接口
    public OnVerticalListener verticalListener;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int touchSlop;


    public Context context;
    public Scroller scroller;
    /**
     * Raw screen coordinates. Scrolling this view moves its content, but it does not shift these
     * values.
     */
    public float downX;
    public float lastX;
    public float moveX;
    public float downY;
    public float lastY;
    public float moveY;

    public VelocityTracker velocityTracker;


    public ScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void setHorizontalMode() {
        mode = MODE_HORIZONTAL;
    }

    private void setVerticalMode() {
        mode = MODE_VERTICAL;
    }

    private void initView() {
        // Being clickable makes the super onTouchEvent consume ACTION_DOWN, so the later MOVE and
        // UP events of the gesture reach this view.
        setClickable(true);
        setLongClickable(true);
        scroller = new Scroller(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on MOVE sends the rest of the gesture to onTouchEvent. Only the active
        // axis is checked against the slop.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                lastX = downX;
                downY = ev.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_HORIZONTAL) {
                    moveX = ev.getRawX();
                    float diffX = Math.abs(moveX - downX);
                    lastX = moveX;

                    if (diffX > touchSlop) {
                        return true;
                    }
                } else {
                    moveY = ev.getRawY();
                    float diffY = Math.abs(moveY - downY);
                    lastY = moveY;

                    if (diffY > touchSlop) {
                        return true;
                    }
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker != null){
                    velocityTracker.clear(); //重置
                }
                velocityTracker.addMovement(event); //把事件传递给velocityTracker类
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                if (mode == MODE_HORIZONTAL) {
                    moveX = (int) event.getRawX();
                    // The delta is last minus current, so the content follows the finger. For
                    // example, lastX 100 and moveX 90 give scrollBy(10, 0).
                    int scrollDistanceX = (int) (lastX - moveX);
                    scrollBy(scrollDistanceX, 0);
                    lastX = moveX;
                } else {
                    moveY = event.getRawY();
                    int scrollDistanceY = (int) (lastY - moveY);
                    scrollBy(0, scrollDistanceY);
                    lastY = moveY;
                }
                break;

            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);//计算当前速度

                if (mode == MODE_HORIZONTAL) {
                    // In horizontal mode only a rightward release faster than 200 px/s counts as a
                    // fling. In vertical mode only an upward one faster than 200 px/s counts. The
                    // listener for the active mode has to be set before such a release.
                    if (velocityTracker.getXVelocity() > FLING_VELOCITY) {
                        horizontalListener.onHorizontalFling();
                    } else {
                        // Every startScroll here starts from the scroller's own position with a
                        // zero delta, so that position stays at 0,0. A slow release therefore
                        // makes computeScroll move the content back to its unscrolled place.
                        smoothScrollBy(0, 0);
                    }
                } else {
                    if (velocityTracker.getYVelocity() < REVERSE_FLING_VELOCITY) {
                        verticalListener.onVerticalFling();
                    } else {
                        smoothScrollBy(0, 0);
                    }
                }

                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    private void smoothScrollBy(int dx, int dy) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, "08ec8b448ef52f9fbfc21c4e3e81cc1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, "08ec8b448ef52f9fbfc21c4e3e81cc1d");
            return;
        }
        scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), dx, dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92497493b07576087c48fb83e99d3bd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92497493b07576087c48fb83e99d3bd6");
            return;
        }
        // Keeps redrawing until the Scroller finishes, and moves the view to its current position
        // on each frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
    //统一处理左右滑动可用接口
    public void setOnHorizontalListener(OnHorizontalListener horizontalListener) {
        this.horizontalListener = horizontalListener;
    }
    //统一处理上下滑动可用接口
    public void setOnVerticalListener(OnVerticalListener verticalListener) {
        this.verticalListener = verticalListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needed after a detach, because detaching recycles the tracker and sets it to null.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the tracker obtained in initView or on attach.
        velocityTracker.recycle();
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    public interface OnHorizontalListener {
        void onHorizontalFling();
    }

    public interface OnVerticalListener {
        void onVerticalFling();
    }
}
