/*
 * Drives a pull-to-refresh header inside a CoordinatorLayout: the child is laid out just above the
 * parent's top edge, and a scroll offset passed to the base onScroll pulls it into view. Vertical
 * touch nested scrolls feed a raw pull distance, mOverscrollOffset. It grows while the scrolling
 * target is at its top (onNestedScroll) and is paid back before the target scrolls
 * (onNestedPreScroll), and getDampedOffset turns it into the shown offset. On release the offset
 * settles either at the hovering range (expanded) or back to 0 (collapsed) through one reused
 * ValueAnimator, whose listener commits the target state only if the run was not cancelled. State
 * changes and pull progress go to an optional HoverRefreshListener, and finishRefresh collapses
 * the header once no gesture is under way.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.base.BaseBehavior;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshable;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;

public class PullRefreshSingleBehavior extends BaseBehavior<View> implements HoverRefreshable {

    /**
     * State codes held in mState and passed to the listener; 1 << 1 is 2, so all four values
     * differ.
     */
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_EXPANDED = 1 << 1;
    public static final int STATE_DRAGGING = 3;
    public static final int STATE_SETTLING = 4;
    /**
     * Marks a range not yet known; layoutChild replaces either range still holding it.
     */
    public static final int UNSET_VALUE = Integer.MIN_VALUE;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7824947465544044163L);
    }

    /**
     * Current state; changed only through setState, which notifies the listener.
     */
    public int mState = STATE_COLLAPSED;

    /**
     * True from onNestedScrollAccepted to onStopNestedScroll; while set, animateToState only
     * records the state and finishRefresh does nothing.
     */
    public boolean mNestedScrolling;

    /**
     * Reused on each layout to hold the child's frame.
     */
    public Rect mBounds = new Rect();

    /**
     * Offset a release must reach to expand, and the offset an expanded header rests at;
     * setHoveringRange keeps it equal to mHoveringRange.
     */
    public int mExpandedOffset;
    public int mHoveringRange = UNSET_VALUE;
    /**
     * Asymptote of the damped offset in pixels; defaults to the parent height.
     */
    public int mMaxRange = UNSET_VALUE;
    /**
     * Raw, undamped pull distance of the current gesture; the shown offset is derived from it.
     */
    public float mOverscrollOffset;

    public HoverRefreshListener mListener;

    public ValueAnimator mAnimator;
    public RefreshAnimationListener mAnimatorListener;
    /**
     * When false, nested scrolls are refused, but onStartNestedScroll still cancels a running
     * settle animation.
     */
    public boolean mEnabled = true;

    /**
     * Without attributes both ranges stay UNSET_VALUE until the first layoutChild fills them.
     */
    public PullRefreshSingleBehavior() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32f693f46c542e2d0e45961e4154a6f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32f693f46c542e2d0e45961e4154a6f4");
            return;
        }
    }

    public PullRefreshSingleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f998090108b4fb42f47a353e638d4201", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f998090108b4fb42f47a353e638d4201");
            return;
        }
        // getDimensionPixelSize indexes follow this array's order, so index 0 is the hovering
        // range and index 1 the max range; an attribute left out yields UNSET_VALUE.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.behavior_hoveringRange,
                R.attr.behavior_maxRange
        });
        setHoveringRange(a.getDimensionPixelSize(0, UNSET_VALUE));
        setMaxRange(a.getDimensionPixelSize(1, UNSET_VALUE));
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    /**
     * Also moves mExpandedOffset, so the release threshold and the expanded resting offset follow
     * the hovering range.
     */
    private void setHoveringRange(int range) {
        mHoveringRange = range;
        mExpandedOffset = mHoveringRange;
    }

    private void setMaxRange(int maxRange) {
        mMaxRange = maxRange;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (PatchProxy.isSupport(new Object[]{parent, child, new Integer(layoutDirection)}, this, changeQuickRedirect, false, "ef80a16cdfd43f27bed0981d87fe0aca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent, child, new Integer(layoutDirection)}, this, changeQuickRedirect, false, "ef80a16cdfd43f27bed0981d87fe0aca");
            return;
        }
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        mBounds.left = parent.getPaddingLeft() + lp.leftMargin;
        mBounds.right = mBounds.left + child.getMeasuredWidth();
        // The child is placed wholly above the parent's top edge, with its bottom margin ending
        // at 0, so it stays out of sight until the scroll offset moves it down.
        mBounds.top = -(child.getMeasuredHeight() + lp.bottomMargin);
        mBounds.bottom = -lp.bottomMargin;

        child.layout(mBounds.left, mBounds.top, mBounds.right, mBounds.bottom);

        final int parentHeight = parent.getHeight();
        // Read after child.layout, so this equals the measured height just applied.
        final int childHeight = child.getHeight();

        // Defaults the hovering range to the child's full height plus its vertical margins, e.g. a
        // 120 px child with 0 and 10 px margins hovers at 130.
        if (mHoveringRange == UNSET_VALUE) {
            setHoveringRange(childHeight + lp.topMargin + lp.bottomMargin);
        }

        // Filled only once, from the parent height at that first layout.
        if (mMaxRange == UNSET_VALUE) {
            setMaxRange(parentHeight);
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, View child,
                                             View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (PatchProxy.isSupport(new Object[]{parent, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, "d5a15ab493738d36a7d452fbe8ac20aa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, "d5a15ab493738d36a7d452fbe8ac20aa");
        }

        // Only vertical nested scrolls matter; a running settle animation is stopped so the finger
        // takes over from the current offset.
        final boolean started = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (started && mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // Refusing when disabled keeps the later nested callbacks of that gesture from reaching
        // this behavior.
        return started && mEnabled;
    }

    @Override
    public final void onNestedScrollAccepted(CoordinatorLayout parent, View child, View directTargetChild,
                                             View target, int nestedScrollAxes, int type) {
        if (PatchProxy.isSupport(new Object[]{parent, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, "3e87854d6376634ee1c58ecd76b54822", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, "3e87854d6376634ee1c58ecd76b54822");
            return;
        }

        mNestedScrolling = true;

        // Restarts the raw distance from where the child already sits, so a gesture begun
        // mid-settle continues the damped curve instead of jumping to 0.
        mOverscrollOffset = computeOverscrollBudget();
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                        int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, "5ff342d45db0df9db52088e8efb2e6c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, "5ff342d45db0df9db52088e8efb2e6c0");
            return;
        }

        // Finger moving up while the header is pulled out: the pull is paid back first, and the
        // target scrolls only with what is left; flings are ignored here.
        if (type == ViewCompat.TYPE_TOUCH && dy > 0 && mOverscrollOffset > 0) {
            // E.g. budget 30 and dy 50: 30 is consumed, the budget drops to 0 and the target gets
            // the remaining 20; with dy 10 the budget becomes 20 and all 10 is consumed.
            if (dy > mOverscrollOffset) {
                consumed[1] = (int) mOverscrollOffset;
                mOverscrollOffset = 0;
            } else {
                mOverscrollOffset -= dy;
                consumed[1] = dy;
            }

            // onScroll reports progress before setState, so the first report of a drag still
            // carries the previous state.
            onScroll(getDampedOffset());

            setState(STATE_DRAGGING);
        }
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                     int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, "83df6f320479316f8c4ae71970bf90c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)}, this, changeQuickRedirect, false, "83df6f320479316f8c4ae71970bf90c2");
            return;
        }

        // Only touch scroll the target could not use at its top (negative dyUnconsumed, a downward
        // pull) lengthens the pull; flings never open the header.
        if (type != ViewCompat.TYPE_TOUCH || dyUnconsumed >= 0) {
            return;
        }

        // Subtracting the negative leftover grows the budget, e.g. 200 minus -15 gives 215.
        mOverscrollOffset -= dyUnconsumed;
        onScroll(getDampedOffset());
        setState(STATE_DRAGGING);
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        if (PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(type)}, this, changeQuickRedirect, false, "481edfb2f00382045493b96ba4556c4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coordinatorLayout, child, target, new Integer(type)}, this, changeQuickRedirect, false, "481edfb2f00382045493b96ba4556c4b");
            return;
        }

        // Cleared first, since animateToState skips animating while a gesture is in progress.
        mNestedScrolling = false;
        // A release at or past the hovering range expands; anything shorter collapses.
        final boolean expand = getScrollOffset() >= mExpandedOffset;
        animateToState(expand ? STATE_EXPANDED : STATE_COLLAPSED);
    }

    private void animateToState(final int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "dbb7e06a0986391e02352ba3f7f21ff5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "dbb7e06a0986391e02352ba3f7f21ff5");
            return;
        }

        final int offset = getScrollOffset();
        // Expanded rests at mExpandedOffset, collapsed at 0.
        final int target = state == STATE_EXPANDED ? mExpandedOffset : 0;
        // Already at the rest offset, or still being dragged: only the state is recorded, with no
        // animation.
        if (offset == target || mNestedScrolling) {
            setState(state);
            return;
        }
        setState(STATE_SETTLING);

        // A single animator is created on first use and reused; each frame feeds its animated
        // value through onScroll, so the listener sees settle progress just like drag progress.
        if (mAnimator == null) {
            mAnimator = new ValueAnimator();
            mAnimator.setDuration(200);
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(final ValueAnimator animation) {
                    onScroll((Integer) animation.getAnimatedValue());
                }
            });
            mAnimatorListener = new RefreshAnimationListener(state);
            mAnimator.addListener(mAnimatorListener);
        } else {
            // Cancelling fires onAnimationCancel, so the old run's end callback commits nothing;
            // the new target is set before the restart.
            if (mAnimator.isRunning()) {
                mAnimator.cancel();
            }
            mAnimatorListener.setTargetState(state);
        }
        // Runs from the current offset to the rest offset over 200 ms with deceleration.
        mAnimator.setIntValues(offset, target);
        mAnimator.start();
    }

    @Override
    public final boolean onScroll(final int offset) {
        if (PatchProxy.isSupport(new Object[]{offset}, this, changeQuickRedirect, false, "6839e24fbb3edda8b659010e725ee7d0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{offset}, this, changeQuickRedirect, false, "6839e24fbb3edda8b659010e725ee7d0");
        }

        if (mListener != null) {
            // Progress is offset over the hovering range, e.g. 65 of 130 gives 0.5; values above 1
            // mean the header is pulled past its hovering point.
            mListener.onPullProgress(offset, (float) offset / mHoveringRange, mState);
        }

        return super.onScroll(offset);
    }

    private void setState(final int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "ceeb668a4f9287dad59229c7afd00997", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "ceeb668a4f9287dad59229c7afd00997");
            return;
        }

        // Repeated states are dropped so the listener hears each change once.
        if (state == mState) {
            return;
        }
        mState = state;
        if (mListener != null) {
            mListener.onStateChanged(mState);
        }
    }

    private void requestState(final int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "ebb952cd9b32bbf9901850adfe02f2d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "ebb952cd9b32bbf9901850adfe02f2d6");
            return;
        }

        // Only the two rest states may be requested; dragging and settling come from gestures and
        // animation.
        if (state != STATE_COLLAPSED && state != STATE_EXPANDED) {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        } else if (state == mState && state == STATE_COLLAPSED && mAnimator != null && !mAnimator.isRunning()) {
            animateToState(state);
        } else if (state != mState) {
            animateToState(state);
        }
    }

    // Damps the raw overscroll distance so the offset approaches mMaxRange asymptotically.
    private int getDampedOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed9d02546a4eeebf5dc50cdc56d641af", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed9d02546a4eeebf5dc50cdc56d641af");
        }

        // offset = max * (1 - e^(-raw / (2 * max))); e.g. max 1000 and raw 2000 give 1000 * (1 -
        // e^-1), about 632, so each further pixel of finger travel moves the header less.
        return (int) (mMaxRange * (1f - Math.exp(-(mOverscrollOffset / mMaxRange / 2f))));
    }

    // Inverse of getDampedOffset: the raw overscroll distance matching the current offset.
    private int computeOverscrollBudget() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17c83c3c7d0ba7a1a04b76e4f488ce03", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17c83c3c7d0ba7a1a04b76e4f488ce03");
        }

        // Solves the damping formula for the raw distance, raw = -ln(1 - offset / max) * 2 * max;
        // e.g. offset 632 with max 1000 gives about 2000.
        return (int) (-Math.log(1f - (float) getOffset() / mMaxRange) * mMaxRange * 2.0);
    }

    /**
     * Public view of the base scroll offset, read by the scrolling content's behavior.
     */
    public final int getOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd3f9b2034c06d3b1227d6558299f18c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd3f9b2034c06d3b1227d6558299f18c");
        }

        return getScrollOffset();
    }

    @Override
    public final void setHoverRefreshListener(HoverRefreshListener l) {
        mListener = l;
    }

    @Override
    public final void setRefreshEnabled(boolean enabled) {
        // Checked only when a gesture starts, so a gesture already accepted runs on.
        mEnabled = enabled;
    }

    @Override
    public final void finishRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dd2ce1efe06c0e0b76420a2c4a3a8d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dd2ce1efe06c0e0b76420a2c4a3a8d8");
            return;
        }

        // Ignored during a drag; the release in onStopNestedScroll decides the state then.
        if (!mNestedScrolling) {
            requestState(STATE_COLLAPSED);
        }
    }

    /**
     * Commits the target state when a settle run finishes on its own.
     */
    private final class RefreshAnimationListener extends AnimatorListenerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Rest state to commit at the end of the run; replaced before each restart.
         */
        public int mTargetState;
        /**
         * Set by cancel and cleared by start, so a cancelled run's end callback commits nothing.
         */
        public boolean mCancelled;

        public RefreshAnimationListener(final int targetState) {
            if (PatchProxy.isSupport(new Object[]{PullRefreshSingleBehavior.this, new Integer(targetState)}, this, changeQuickRedirect, false, "f71e30ef66d84468a610354c9357b552", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PullRefreshSingleBehavior.this, new Integer(targetState)}, this, changeQuickRedirect, false, "f71e30ef66d84468a610354c9357b552");
                return;
            }
            mTargetState = targetState;
        }

        private void setTargetState(
                final int targetState) {
            mTargetState = targetState;
        }

        @Override
        public final void onAnimationStart(final Animator animation) {
            mCancelled = false;
        }

        @Override
        public final void onAnimationCancel(final Animator animation) {
            mCancelled = true;
        }

        @Override
        public final void onAnimationEnd(final Animator animation) {
            // Animator calls onAnimationEnd after onAnimationCancel too, and this flag filters
            // that call out.
            if (!mCancelled) {
                setState(mTargetState);
            }
        }
    }
}
