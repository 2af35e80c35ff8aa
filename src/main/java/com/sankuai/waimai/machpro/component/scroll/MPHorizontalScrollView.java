/*
 * A horizontal scroll view that adds paging, rubber-band over-scroll and scroll-lifecycle
 * callbacks to HorizontalScrollView. Touches enter through dispatchTouchEvent, which can tell
 * another component's view not to intercept and can swallow input during a snap. onTouchEvent then
 * tracks velocity and, on release, either snaps to a page or checks whether scrolling has ended.
 * The touching, scrolling, snapping and snapAnimating flags are shared by the touch, fling and
 * computeScroll paths. Scroll-end is only reported once initScroller has set scroller, and paging
 * flings read contentView, so setContentView must come first.
 */
package com.sankuai.waimai.machpro.component.scroll;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.MachProLogger;
import com.sankuai.waimai.machpro.util.ScreenUtils;

import java.lang.reflect.Field;

public class MPHorizontalScrollView extends HorizontalScrollView {
    static {
        Paladin.record(1588492250283952493L);
    }

    /**
     * Scales drag deltas while bouncing, so a 10 px drag moves (int)(10 * 0.8) = 8 px.
     */
    public static final float overScrollFactor = 0.8f;
    /**
     * Evaluated once at class load and used as the over-scroll limit whenever bounces are enabled.
     */
    public static final int maxOverScrollX = ScreenUtils.getRealWidth();
    /**
     * Stays null until initScroller succeeds; while null, checkScrollEnd never fires and the
     * touch-up onScrollEndDrag call is skipped.
     */
    public OverScroller scroller;
    public ScrollListener scrollListener;
    /**
     * Set when snapToPage starts an animation and cleared by any down or move event, so a release
     * after a snapping fling does not snap again.
     */
    public boolean snapping;
    /**
     * Stays true from the start of a snap until checkScrollEnd sees the scroller finish.
     */
    public boolean snapAnimating;
    public View contentView;
    public String disallowInterceptTarget;
    public boolean touching = false;
    public boolean scrolling = false;
    public boolean scrollEnabled = true;
    public boolean bouncesEnabled = false;
    public boolean pagingEnabled = false;
    public final VelocityTracker2 velocityTracker = new VelocityTracker2();
    public boolean continuousScroll = false;
    public boolean listenerScrollEndDrag = false;
    public MPContext mpContext;

    public MPHorizontalScrollView(MPContext context) {
        super(context.getContext());
        mpContext = context;
    }

    // Reads the private scroller of HorizontalScrollView via reflection.
    public final void initScroller() {
        try {
            if (scroller != null) {
                return;
            }
            Field field = HorizontalScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = (OverScroller) field.get(this);
        } catch (Exception e) {
            MachProLogger.error("MPHorizontalScrollView call initScroller failed！ | " + e.getMessage());
        }
    }

    public void setScrollEnbaled(boolean enabled){
        scrollEnabled = enabled;
    }

    public void setBouncesEnabled(boolean enabled) {
        bouncesEnabled = enabled;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setContinuousScroll(boolean enable) {
        continuousScroll = enable;
    }

    public void setListenerScrollEndDrag(boolean enable) {
        listenerScrollEndDrag = enable;
    }

    public void setDisallowInterceptTouch(String target) {
        disallowInterceptTarget = target;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Marks that the offset moved, so checkScrollEnd reports onScrollEnd once per movement.
        if (!scrolling) {
            scrolling = true;
        }
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    /**
     * Called from computeScroll on every frame and on touch release; it needs no finger down and a
     * finished scroller.
     */
    private void checkScrollEnd() {
        if (!touching &&
                scrolling &&
                scroller != null &&
                scroller.isFinished()) {
            scrolling = false;
            snapAnimating = false;
            if (scrollListener != null) {
                scrollListener.onScrollEnd();
            }
        }
    }

    @Override
    public void fling(int velocityX) {
        if (pagingEnabled) {
            snapToPage(velocityX);
        } else {
            super.fling(velocityX);
        }
    }

    /**
     * Example with width 100, scrollX 120 and a positive fling predicted to stop at 180: page 1.2
     * gives down 1, up 2, current round 1, final round 2. The second rule then raises the target
     * to page 2, which is 200.
     */
    private void snapToPage(int velocityX) {
        double snapInterval = getSnapInterval();
        double curX = getScrollX();
        double finalX = predictFinalX(velocityX);
        double floatPageCur = curX / snapInterval;
        int pageDown = (int) Math.floor(floatPageCur);
        int pageUp = (int) Math.ceil(floatPageCur);
        int pageCurRound = (int) Math.round(floatPageCur);
        int pageFinalRound = (int) Math.round(finalX / snapInterval);

        // On an exact page boundary floor equals ceil, so the range is widened in the fling
        // direction; at scrollX 200, up becomes 3.
        if (velocityX > 0 && pageUp == pageDown) {
            pageUp++;
        } else if (velocityX < 0 && pageDown == pageUp) {
            pageDown--;
        }
        // The fling moves to the next page in its direction when rounding alone would stay, as
        // long as the predicted landing passes the near page.
        if (velocityX > 0 &&
                pageCurRound < pageUp &&
                pageFinalRound > pageDown) {
            pageCurRound = pageUp;
        } else if (velocityX < 0 &&
                pageCurRound > pageDown &&
                pageFinalRound < pageUp) {
            pageCurRound = pageDown;
        }
        double scrollX = pageCurRound * snapInterval;
        boolean shouldScrollToPage = true;
        // A forward or zero move is skipped once scrollX reaches the child's measured width minus
        // the view width; this needs a child at index 0.
        if (scrollX >= curX) {
            View scrollView = getChildAt(0);
            shouldScrollToPage = getScrollX() < (scrollView.getMeasuredWidth() - getWidth());
        }

        if (scrollX != curX && shouldScrollToPage) {
            snapping = true;
            snapAnimating = true;
            smoothScrollTo((int) scrollX, getScrollY());
        }
        // The drag end is reported with the computed target even when no animation starts.
        if (null != scrollListener && listenerScrollEndDrag) {
            scrollListener.onScrollEndDrag(velocityX, 0, (int) scrollX, 0);
        }
    }

    private int getSnapInterval() {
        return getWidth();
    }



    /**
     * Simulates the fling on a throwaway OverScroller over 0..maxX, with half the inner width as
     * over-scroll, and returns where it would stop without moving this view.
     */
    private int predictFinalX(int velocityX) {
        OverScroller predictScroller = new OverScroller(getContext());
        int maxX = getMaxScrollX();
        int maxOverScrollX = getWidth() - getPaddingLeft() - getPaddingRight();
        predictScroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, maxX, 0, 0, maxOverScrollX /2, 0);
        return predictScroller.getFinalX();
    }

    private int getMaxScrollX() {
        // Content width minus inner width, clamped at 0; content 500 with width 120 and padding 10
        // on each side gives 400.
        int maxX = contentView.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight());
        maxX = Math.max(0, maxX);
        return maxX;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // requestDisallowInterceptTouchEvent also passes up to the target's parents, and it is
        // repeated for every event while a target id is set.
        if (!TextUtils.isEmpty(disallowInterceptTarget)) {
            MPComponent targetComponent = mpContext.getInstance().getComponent(disallowInterceptTarget);
            ViewGroup targetView = null;
            if (targetComponent instanceof MPScrollComponent) {
                targetView = ((MPScrollComponent) targetComponent).getScrollGroup();
            } else if (targetComponent != null && targetComponent.getView() instanceof ViewGroup) {
                targetView = (ViewGroup) targetComponent.getView();
            }
            if (targetView != null) {
                targetView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Input is consumed here so a snap in progress is not interrupted unless continuousScroll
        // allows it.
        if (snapAnimating && !continuousScroll) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        TouchMoveAspect.onTouchMove(this, ev);
        // When disabled, the event is not tracked or forwarded and no touch-state callback fires.
        if (!scrollEnabled) {
            return false;
        }
        // True is sent for every event, including the up event, before false is sent in the
        // release branch.
        if (null != scrollListener) {
            scrollListener.onTouchStateChanged(true);
        }

        // Tracked before super so the release velocity includes this event.
        velocityTracker.track(ev);
        boolean consumed = super.onTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                snapping = false;
                touching = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (null != scrollListener) {
                    scrollListener.onTouchStateChanged(false);
                    // In non-paging mode this reports the velocity and final X of the fling that
                    // super.onTouchEvent may have just started.
                    if (!pagingEnabled && listenerScrollEndDrag && scroller != null) {
                        scrollListener.onScrollEndDrag((int) scroller.getCurrVelocity(), 0, scroller.getFinalX(), 0);
                    }
                }
                touching = false;
                // A fling triggered inside super.onTouchEvent already snapped and set snapping, so
                // only a slow release snaps here, using the tracked velocity.
                if (!snapping && pagingEnabled) {
                    snapToPage((int) velocityTracker.velocityX);
                } else {
                    checkScrollEnd();
                }
                break;
            }
        }
        return consumed;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Checking after super lets onScrollEnd fire on the frame the scroller finishes.
        checkScrollEnd();
    }


    // With bounces enabled, drag deltas are damped and the over-scroll range is widened.
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        int maxX = maxOverScrollX;
        int tempX = deltaX;
        if (bouncesEnabled) {
            maxX = MPHorizontalScrollView.maxOverScrollX;
            // Damping is skipped when the move lands exactly on 0 or on the range end; for
            // example, scrollX 5 with delta -5 is applied unscaled so the edge is reached exactly.
            if ((scrollX + deltaX != 0) && ((scrollX - scrollRangeX + deltaX) != 0)) {
                tempX = (int) (deltaX * overScrollFactor);
            }
        }
        return super.overScrollBy(tempX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxX, maxOverScrollY, isTouchEvent);
    }

}
