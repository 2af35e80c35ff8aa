/*
 * A frame for dialog content that the user can drag upward and fling away. Upward moves past the
 * paging touch slop are intercepted. After that, the content follows the finger but its scroll
 * offset never goes below zero. On release, a fast upward fling animates the content out and
 * reports onDismiss once the animation time has passed. Any other release animates it back to zero
 * and reports onSnapBack. A Scroller drives both animations through computeScroll.
 */
package com.sankuai.wme.im.view;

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

/**
 * @des:上拉到临界点会通知关闭弹框
 */
public class DialogScrollerLayout extends FrameLayout {

  /**
   * Upward speed in pixels per second that must be exceeded on release to count as a dismissing
   * fling.
   */
  public static final int FLING_VELOCITY_THRESHOLD = 200;
  /**
   * Length of the scroll animation. The dismiss callback is delayed by the same time, so it fires
   * when the slide-out ends.
   */
  public static final int SCROLL_DURATION_MS = 250;
  public static ChangeQuickRedirect changeQuickRedirect;

  public Scroller scroller;
  /**
   * Paging touch slop from ViewConfiguration: the upward distance in pixels a move must exceed
   * before the drag is taken from the children.
   */
  public int     touchSlop;
  /**
   * Raw screen Y of the last ACTION_DOWN. Intercept decisions are measured from it.
   */
  public float   downY;
  /**
   * Raw Y of the previous move. Each ACTION_MOVE scrolls by the gap from this value, so it must be
   * refreshed after every move.
   */
  public float   lastY;
  public float   currentY;

  public VelocityTracker    velocityTracker;
  public OnScrollListener   scrollListener;
  public Runnable           dismissRunnable;

  public Context mContext;

    /**
     * Callbacks for the three drag stages: intercept begins, release without fling, and end of the
     * slide-out.
     */
    public interface OnScrollListener {
      void onDragStart();
      void onSnapBack();
      void onDismiss();
    }


    static {
        Paladin.record(2378972745577220806L);
    }

    public DialogScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initScroller();
    }

    private void initScroller() {
        setClickable(true);
        scroller = new Scroller(this.mContext);
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        touchSlop = configuration.getScaledPagingTouchSlop();
        velocityTracker = VelocityTracker.obtain();

        // Posted, not called at once, on a fling, so the listener is told after the slide-out
        // animation has run.
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (scrollListener != null) {
                    scrollListener.onDismiss();
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only moves the finger makes upward are taken from the children. Downward and small moves
        // fall through to the default result.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                currentY = ev.getRawY();
                // Negative when the finger has moved up. For example, down at 800 and now at 780
                // gives -20, which is intercepted if the slop is below 20.
                float deltaY = currentY - downY;
                lastY = currentY;
                if (-deltaY > touchSlop) {
                    // user is swiping upwards, so intercept the event
                    if (scrollListener != null)
                        scrollListener.onDragStart();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker != null){
                    velocityTracker.clear();
                    velocityTracker.addMovement(ev);}
                // Raw coordinates are used so that the measurements do not shift as the layout
                // scrolls its own content.
                downY = ev.getRawY();
                lastY = downY;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Once intercepted, moves scroll this view's own content.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);
                currentY = (int) event.getRawY();
                // Positive when the finger moves up, which makes scrollBy push the content upward.
                // With scrollY 30 and a downward move of 50, the sum is -20, so the view is pinned
                // at 0.
                int deltaY = (int) (lastY - currentY);
                if (getScrollY() + deltaY > 0) {
                    scrollBy(0, deltaY);
                } else {
                    // scroll to top of view if we're moving below zero
                    scrollTo(0, 0);
                }
                lastY = currentY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.addMovement(event);
                // Units of 1000 give pixels per second. A negative Y velocity means an upward
                // fling.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (velocityY < -FLING_VELOCITY_THRESHOLD) {
                    // fast upward fling: scroll out, then notify dismissal
                    animateScrollTo(0, getHeight() - getScrollY());
                    // Drops any pending dismiss first, so two quick flings still produce a single
                    // onDismiss.
                    removeCallbacks(dismissRunnable);
                    postDelayed(dismissRunnable, SCROLL_DURATION_MS);
                } else {
                    // Scrolls by minus the current offset, so the content settles back at zero.
                    animateScrollTo(0, -getScrollY());
                    if (scrollListener != null) {
                        scrollListener.onSnapBack();
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The two arguments are passed on as the x and y distances to travel from the current scroll
     * position. invalidate starts the draw pass that calls computeScroll.
     */
    private void animateScrollTo(int startX, int startY) {
        scroller.startScroll(getScrollX(), getScrollY(), startX, startY, SCROLL_DURATION_MS);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during each draw. It applies the Scroller's next offset and asks for another frame
        // until the animation is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Gets a new tracker when the view is attached again after onDetachedFromWindow recycled
        // it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Recycles the tracker and cancels any pending dismiss, so the listener is not called
        // after the view has left the window.
        velocityTracker.recycle();
        velocityTracker = null;
        removeCallbacks(dismissRunnable);
        super.onDetachedFromWindow();
    }


}
