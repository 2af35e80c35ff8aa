/*
 * Drives a load-more footer inside a CoordinatorLayout: the footer is laid out just below the
 * parent's bottom edge and slid upward by a negative top-and-bottom offset. Vertical touch scrolls
 * whose target has a PullRefreshHoverScrollBehavior or PullRefreshSingleScrollBehavior add to
 * dragOffset once the content runs out, and computeDampedOffset turns that drag into the footer
 * offset. When the scroll stops, a ValueAnimator settles the footer either at loadingOffset (state
 * LOADING) or back at 0 (RELEASED). Offset and state changes go to the LoadStateListener, and
 * scrolls are accepted only after setLoadMoreReady(true).
 */
package com.sankuai.reco.refreshhoverlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meituan.android.paladin.Paladin;
import com.sankuai.reco.refreshhoverlayout.base.BaseBehavior;
import com.sankuai.reco.refreshhoverlayout.base.LoadMoreBehavior;
import com.sankuai.reco.refreshhoverlayout.base.LoadStateListener;

public class PullLoadMoreFooterBehavior extends BaseBehavior<View> implements LoadMoreBehavior {
    /**
     * Integer.MIN_VALUE, used as a sentinel so layoutChild fills footerHeight and dragLimit only
     * on the first layout.
     */
    public static final int UNSET = 0x80000000;
    public static final int STATE_RELEASED = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_PULLING = 3;
    public static final int STATE_SETTLING = 4;

    public LoadStateListener callback;

    public int state;
    public int footerHeight;
    public ValueAnimator animator;
    public TargetStateListener animatorListener;
    /**
     * Raw, undamped drag distance; zero at rest and negative while the footer is pulled up.
     */
    public float dragOffset;
    /**
     * Scale of the damping curve and the bound the damped offset approaches; defaults to the
     * parent height.
     */
    public int dragLimit;
    public boolean loadMoreReady;
    public boolean nestedScrolling;
    public boolean autoLoad;
    /**
     * Offset at which the footer is fully shown, the negated footerHeight; reaching it when the
     * scroll stops leads to LOADING.
     */
    public int loadingOffset;

    public Rect bounds = new Rect();
    static {
        Paladin.record(4695506207757851052L);
    }

    /**
     * Applies targetState when a settle animation ends, unless that run was cancelled; one
     * instance is kept and retargeted for each new animation.
     */
    private final class TargetStateListener extends AnimatorListenerAdapter {
        public int targetState;
        public boolean cancelled;

        public TargetStateListener(int targetState) {
            this.targetState = targetState;
        }

        private void setTargetState(int targetState) {
            this.targetState = targetState;
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            // Reset on each start because animateToState cancels and restarts the same animator,
            // and the cancel would otherwise suppress the next end.
            cancelled = false;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            cancelled = true;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if (!cancelled) {
                setState(targetState);
            }
        }
    }

    public PullLoadMoreFooterBehavior() {
        state = STATE_RELEASED;
        footerHeight = UNSET;
        dragLimit = UNSET;
        autoLoad = true;
        nestedScrolling = false;
    }

    public PullLoadMoreFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = STATE_RELEASED;
        footerHeight = UNSET;
        dragLimit = UNSET;
        autoLoad = true;
        nestedScrolling = false;
    }

    private void setDragLimit(int dragLimit) {
        this.dragLimit = dragLimit;
    }

    @Override
    public final void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public final void release() {
        // An explicit release during an accepted drag is ignored; onStopNestedScroll settles the
        // state instead.
        if (nestedScrolling) {
            return;
        } else {
            requestState(STATE_RELEASED);
        }
    }

    private void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
        this.loadingOffset = -this.footerHeight;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int parentHeight = parent.getHeight();
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        bounds.left = lp.leftMargin + parent.getPaddingLeft();
        bounds.right = bounds.left + child.getMeasuredWidth();
        // Top is the parent's height plus the margin, so at offset 0 the footer sits just beyond
        // the bottom edge.
        bounds.top = lp.topMargin + parentHeight;
        bounds.bottom = bounds.top + child.getMeasuredHeight();
        child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        int childMeasuredHeight = child.getHeight();
        if (callback != null) {
            callback.onFooterMeasured(childMeasuredHeight);
        }
        // Set once: a 120 px child with 10 px margins gives footerHeight 140 and loadingOffset
        // -140, and later layouts keep these values.
        if (footerHeight == UNSET) {
            footerHeight = childMeasuredHeight + lp.topMargin + lp.bottomMargin;
            this.loadingOffset = -footerHeight;
        }
        if (dragLimit == UNSET) {
            dragLimit = parentHeight;
        }
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        final boolean started = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        nestedScrolling = started && loadMoreReady;
        if (started && animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // The running settle animation is cancelled even when the scroll is refused. nestedScrolling
        // is true only for an accepted scroll, until onStopNestedScroll.
        return nestedScrolling;
    }

    @Override
    public final void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        // Converts the current offset back into drag distance, so a drag that interrupts a settle
        // continues from where the footer is instead of jumping.
        dragOffset = computeReleaseOffset();
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only scrolls from targets with these behaviors move the footer, and only touch scrolls,
        // so flings never pull it.
        if (!(getBehavior(target) instanceof PullRefreshHoverScrollBehavior) && !(getBehavior(target) instanceof PullRefreshSingleScrollBehavior)) {
            return;
        }
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        // Scrolling back while the footer is out spends the scroll on the footer first. With
        // dragOffset -20, dy -10 leaves -10 and consumes all of dy; dy -30 consumes only -20,
        // resets dragOffset to 0 and leaves the rest to the content.
        if (dy < 0 && dragOffset < 0) {
            if (dy < dragOffset) {
                consumed[1] = (int) dragOffset;
                dragOffset = 0;
            } else {
                dragOffset -= dy;
                consumed[1] = dy;
            }
            // The offset callback fires before setState, so its first call in a drag reports the
            // previous state.
            setTopAndBottomOffset(computeDampedOffset());
            setState(STATE_PULLING);
        }
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (!(getBehavior(target) instanceof PullRefreshHoverScrollBehavior) && !(getBehavior(target) instanceof PullRefreshSingleScrollBehavior)) {
            return;
        }
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        // Positive dyUnconsumed means the content reached its end and kept scrolling; that
        // leftover extends the pull.
        if (dyUnconsumed > 0) {
            dragOffset -= dyUnconsumed;
            setTopAndBottomOffset(computeDampedOffset());
            setState(STATE_PULLING);
        }
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        nestedScrolling = false;
        // With footerHeight 140 and dragLimit 1000, the damped offset reaches -140 after about 302
        // px of raw drag.
        animateToState(getTopAndBottomOffset() <= loadingOffset ? resolveLoadState() : STATE_RELEASED);
    }

    private int resolveLoadState() {
        // With autoLoad off, a completed pull only springs back.
        return autoLoad ? STATE_LOADING : STATE_RELEASED;
    }

    private void animateToState(int targetState) {
        int currentOffset = getTopAndBottomOffset();
        int targetOffset = targetState == STATE_LOADING ? loadingOffset : 0;
        // During a drag the state is only recorded, not animated, since the drag itself positions
        // the footer.
        if (currentOffset == targetOffset || nestedScrolling) {
            setState(targetState);
            return;
        }

        // SETTLING is set before the animation so offset callbacks during the settle report it.
        setState(STATE_SETTLING);
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    setTopAndBottomOffset((int) animator.getAnimatedValue());
                }
            });
            animatorListener = new TargetStateListener(targetState);
            animator.addListener(animatorListener);
        } else {
            // Cancelling the old run suppresses its end callback, so only the new target state is
            // applied.
            if (animator.isRunning()) {
                animator.cancel();
            }
            animatorListener.setTargetState(targetState);
        }
        animator.setIntValues(currentOffset, targetOffset);
        animator.start();
    }

    @Override
    public final boolean setTopAndBottomOffset(int offset) {
        if (callback != null) {
            // The ratio is the offset over footerHeight: -70 with footerHeight 140 gives -0.5, and
            // the loading position gives -1.
            callback.onOffsetChanged(offset, offset / (float) footerHeight, state, autoLoad);
        }
        return super.setTopAndBottomOffset(offset);
    }

    /**
     * Moves the view without notifying the listener.
     */
    private void applyOffset(int offset) {
        super.setTopAndBottomOffset(offset);
    }

    private void setState(int state) {
        // Repeated states are dropped, so the listener hears each transition once.
        if (state == this.state) {
            return;
        }
        this.state = state;
        if (callback != null) {
            callback.onStateChanged(state, autoLoad);
        }
    }

    private void requestState(int requestState) {
        // Only RELEASED and LOADING may be requested from outside; a LOADING request becomes
        // RELEASED when autoLoad is off.
        if (requestState != STATE_RELEASED && requestState != STATE_LOADING) {
            throw new IllegalArgumentException("Illegal state argument: " + requestState);
        } else if (requestState == state) {
            return;
        }
        animateToState(requestState == STATE_LOADING ? resolveLoadState() : requestState);
    }

    private float getDragOffset() {
        return dragOffset;
    }

    // Maps the accumulated drag distance onto an exponentially damped footer offset.
    private int computeDampedOffset() {
        // With dragLimit 1000 and dragOffset -500, exp(-0.25) is about 0.779, giving offset -221;
        // as the drag grows, the offset approaches -dragLimit but never reaches it.
        return (int) (-dragLimit * (1 - (Math.exp(dragOffset / (float) dragLimit / 2f))));
    }

    // Inverse of computeDampedOffset: recovers the drag distance from the current offset.
    private int computeReleaseOffset() {
        // An offset of -221 with dragLimit 1000 gives ln(0.779) times 2000, about -499, matching
        // the drag above up to truncation.
        return (int) (Math.log(1.0f + (float) getCurrentOffset() / dragLimit) * dragLimit * 2.0);
    }

    public final int getCurrentOffset() {
        return getTopAndBottomOffset();
    }

    @Override
    public final void setLoadStateListener(LoadStateListener listener) {
        callback = listener;
    }

    @Override
    public final void setLoadMoreReady(boolean ready) {
        // Checked in onStartNestedScroll; while false, no nested scroll is accepted.
        loadMoreReady = ready;
    }
}
