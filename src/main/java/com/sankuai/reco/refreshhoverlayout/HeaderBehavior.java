package com.sankuai.reco.refreshhoverlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.math.MathUtils;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.reco.refreshhoverlayout.base.BaseBehavior;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshable;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;

/**
 * Subclasses enable behaviour by overriding the hooks at the end of the class. With the defaults,
 * canDragView is false so touches never start a drag, and getMinOffset is 0 so the clamping phases
 * of consumeVerticalScroll are skipped.
 */
public abstract class HeaderBehavior<V extends View> extends BaseBehavior<V> implements HoverRefreshable {
    /**
     * Marks that no pointer is being tracked; some resets write the literal -1 instead, which is
     * the same value.
     */
    public static final int INVALID_POINTER_ID = -1;
    /**
     * Same value as the 200 ms duration that animateToState passes to the offset animator.
     */
    public static final int ANIMATION_DURATION = 200;
    /**
     * animateToState, settle, finishRefresh and setAnimatedState use the literals 1 and 2 for
     * COLLAPSED and EXPANDED. DRAGGING is set while overflow changes and SETTLING while the offset
     * animator runs.
     */
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_EXPANDED = 2;
    public static final int STATE_DRAGGING = 3;
    public static final int STATE_SETTLING = 4;
    /**
     * offsetRange holds this until setOffsetRange is called, and setTopAndBottomOffset divides by
     * offsetRange either way.
     */
    public static final int UNSET_OFFSET = Integer.MIN_VALUE;
    /**
     * Passed into every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Obtained on a qualifying ACTION_DOWN, fed every later event, and recycled and set to null on
     * ACTION_UP or ACTION_CANCEL so it is never reused after recycling.
     */
    public VelocityTracker velocityTracker;
    /**
     * Becomes true once the active pointer has moved more than touchSlop; onInterceptTouchEvent
     * returns it, so from then on the parent routes the gesture to onTouchEvent.
     */
    public boolean isBeingDragged;
    /**
     * Y of the active pointer at the last event that was accepted; drag deltas are measured from
     * it.
     */
    public int lastTouchY;
    /**
     * -1 means not read yet; the first touch event fills it from ViewConfiguration.
     */
    public int touchSlop;
    /**
     * The FlingRunnable currently posted, or null. It is cleared whenever it is removed so that
     * startFling and cancelPendingFling can tell whether a fling is pending.
     */
    public Runnable scrollRunnable;
    /**
     * Created lazily by startFling and then reused for every later fling.
     */
    public OverScroller scroller;
    /**
     * Pointer id whose y drives the drag; it is replaced on ACTION_POINTER_DOWN and when the
     * tracked pointer lifts.
     */
    public int activePointerId;

    // 当前正在拖动或嵌套滚动
    public boolean nestedScrollInProgress;
    /**
     * Created on the first animateToState that has to move the offset, then reused with new start
     * and end values.
     */
    public ValueAnimator offsetAnimator;
    /**
     * Starts at COLLAPSED and is changed only through setState, which notifies callback.
     */
    public int state;
    // 折叠状态的偏移量
    public int baseOffset;
    // 应被折叠的距离
    public int offsetRange;

    /**
     * Set by setOffsetRange to baseOffset + offsetRange. It is both the settle threshold and the
     * target of an expand animation.
     */
    public int expandedOffset;
    /**
     * Undamped pull distance below offset 0; while it is positive, the header sits at
     * computeSettleOffset() of it, and 0 means the header is not in the pull zone.
     */
    public float overflowOffset;
    /**
     * Created together with offsetAnimator and retargeted on each later animation, so only one
     * listener is ever added.
     */
    public SettleListener settleListener;
    /**
     * Header captured in onLayoutChild; pending fling runnables are removed from it.
     */
    public View headerView;
    public HoverRefreshListener callback;

    /**
     * Posted once per animation frame while a fling runs. Each frame feeds the scroller's current
     * y into consumeVerticalScroll and then either reposts itself or ends the fling through
     * finishFling, which can start a settle.
     */
    private final class FlingRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public V view;
        public CoordinatorLayout layout;

        public FlingRunnable(CoordinatorLayout layout, V view) {
            Object[] objArr = {HeaderBehavior.this, layout, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a replacement is registered, layout and view stay unassigned and run does
            // nothing.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "315541bb775990eba7d4502bb069d055",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                        "315541bb775990eba7d4502bb069d055");
                return;
            }
            this.layout = layout;
            this.view = view;
        }

        @Override
        public final void run() {
            // A null view or scroller ends the frame loop without calling finishFling.
            if (this.view != null && HeaderBehavior.this.scroller != null) {
                if (HeaderBehavior.this.scroller.computeScrollOffset()) {
                    // Type 1 keeps a downward fling from growing overflowOffset, so the fling
                    // stops at offset 0; it can still use up existing overflow on the way up.
                    HeaderBehavior.this
                            .consumeVerticalScroll(this.layout, this.view, HeaderBehavior.this.scroller.getCurrY(),
                                    HeaderBehavior.this.getMinOffset(), 0, 1);
                    // A negative difference means the header ended below where the scroller wanted
                    // it. For example, offset 30 with scroller y 60 gives -30, and with overflow
                    // present the fling stops and the header settles.
                    if (HeaderBehavior.this
                            .cancelFlingOnDirection(HeaderBehavior.this.getTopAndBottomOffset()
                                    - HeaderBehavior.this.scroller.getCurrY(),
                            1)) {
                        HeaderBehavior.this.finishFling(this.layout, this.view);
                        return;
                    }
                    // Reposting on the next animation frame keeps offset updates in step with
                    // drawing.
                    ViewCompat.postOnAnimation(this.view, this);
                } else {
                    // The scroller has finished, so the settle decision runs now.
                    HeaderBehavior.this.finishFling(this.layout, this.view);
                }
            }
        }
    }

    /**
     * Commits targetState when the offset animation ends normally. A cancelled run leaves the
     * state untouched because the framework calls onAnimationCancel before onAnimationEnd.
     */
    private final class SettleListener extends AnimatorListenerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean cancelled;
        public int targetState;

        public SettleListener(int state) {
            Object[] objArr = {HeaderBehavior.this, Integer.valueOf(state)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9eec033ce1d31e0bab6f291631c12a10",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                        "9eec033ce1d31e0bab6f291631c12a10");
                return;
            }
            this.targetState = state;
        }

        /**
         * Used when the shared animator is restarted toward a different state.
         */
        private void setTargetState(int state) {
            this.targetState = state;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            // Clears the flag left by an earlier cancel, so a restarted animation can commit its
            // state again.
            this.cancelled = false;
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            this.cancelled = true;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // If the animation was cancelled by a new drag, nested scroll or retarget, the header
            // is not reported as collapsed or expanded.
            if (!this.cancelled) {
                HeaderBehavior.setStateFromAnimator(HeaderBehavior.this, this.targetState);
            }
        }
    }

    /**
     * Both constructors set the same defaults: no pointer, slop not read yet, collapsed state,
     * base offset 0 and offset range unset.
     */
    public HeaderBehavior() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "421f3bb2188a4995fc61cb845ec1e5d0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "421f3bb2188a4995fc61cb845ec1e5d0");
            return;
        }
        this.overflowOffset = 0.0F;
        this.activePointerId = INVALID_POINTER_ID;
        this.touchSlop = -1;
        this.state = STATE_COLLAPSED;
        this.baseOffset = 0;
        this.offsetRange = UNSET_OFFSET;
    }

    /**
     * Used when the behavior is declared in a layout. If a replacement is registered, the defaults
     * below are not set here.
     */
    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f80ccbef4e5011c6773bce02d8e4a8cb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f80ccbef4e5011c6773bce02d8e4a8cb");
            return;
        }
        this.overflowOffset = 0.0F;
        this.activePointerId = INVALID_POINTER_ID;
        this.touchSlop = -1;
        this.state = STATE_COLLAPSED;
        this.baseOffset = 0;
        this.offsetRange = UNSET_OFFSET;
    }

    /**
     * Records the laid-out child as headerView so fling callbacks can later be removed from it.
     */
    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        Object[] objArr = {parent, child, Integer.valueOf(layoutDirection)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8c8ca1da232908c442ca879a6e7c778",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "d8c8ca1da232908c442ca879a6e7c778")).booleanValue();
        }
        this.headerView = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * Decides whether CoordinatorLayout should take the gesture away from the children; it returns
     * true only once a drag has passed touchSlop.
     */
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        Object[] objArr = {parent, child, ev};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "418126c3f7242955868c880641361030",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "418126c3f7242955868c880641361030")).booleanValue();
        }
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        int action = ev.getAction();
        int actionIndex = ev.getActionIndex();

        // A move during an accepted drag is claimed at once, without any further bookkeeping.
        if (action == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            return true;
        } else {
            int y;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Touches that the subclass says belong to a flingable area are left to the
                    // base behavior, and no drag state is set up for them.
                    if (canFling(child, ev.getRawX(), ev.getRawY())) {
                        return super.onInterceptTouchEvent(parent, child, ev);
                    }
                    this.nestedScrollInProgress = false;
                    this.isBeingDragged = false;
                    // y briefly holds the x coordinate here, for the bounds check below.
                    y = (int) ev.getX();
                    int initialY = (int) ev.getY();
                    // A drag is only prepared when the subclass allows it and the touch lands on
                    // the header.
                    if (canDragView(child) && parent.isPointInChildBounds(child, y, initialY)) {
                        this.lastTouchY = initialY;
                        this.activePointerId = ev.getPointerId(0);
                        this.ensureVelocityTracker();
                        // beginDrag must come before captureOverflow: it stops any fling or
                        // animation that is moving the offset, so the overflow is rebuilt from a
                        // fixed position.
                        this.beginDrag();
                        captureOverflow();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = this.activePointerId;
                    // The pointer index can be -1 if the tracked pointer is no longer in the
                    // event, and then the move is ignored.
                    if (y != INVALID_POINTER_ID &&
                            (actionIndex = ev.findPointerIndex(y)) != -1) {
                        y = (int) ev.getY(actionIndex);
                        // For example, with a slop of 8 and lastTouchY 500, a move to 491 starts
                        // the drag and a move to 495 does not.
                        if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                            this.isBeingDragged = true;
                            this.lastTouchY = y;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The flag is cleared before endDrag because settle does nothing while it is
                    // set.
                    this.nestedScrollInProgress = false;
                    endDrag();
                    isBeingDragged = false;
                    activePointerId = -1;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
            }
            // After ACTION_UP or ACTION_CANCEL the tracker is already null, so those events are
            // not recorded.
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(ev);
            }
            return this.isBeingDragged;
        }
    }

    /**
     * When the tracked pointer lifts, tracking moves to another pointer so the drag continues
     * without a jump.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        Object[] objArr = {ev};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "945b605cd0dc34ae315bf0e80578d784",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "945b605cd0dc34ae315bf0e80578d784");
        } else {
            int pointerIndex = ev.getActionIndex();
            if (ev.getPointerId(pointerIndex) == this.activePointerId) {
                byte newPointerIndex;
                // Only indices 0 and 1 are considered; the replacement is whichever of them is not
                // lifting.
                if (pointerIndex == 0) {
                    newPointerIndex = 1;
                } else {
                    newPointerIndex = 0;
                }

                this.activePointerId = ev.getPointerId(newPointerIndex);
                // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel.
                this.lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5F);
            }
        }
    }

    /**
     * Handles the gesture once it belongs to this behavior: moves turn into offset changes,
     * lifting the finger starts a fling, and extra pointers change which pointer is tracked.
     */
    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        Object[] objArr = {parent, child, ev};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "157ef916e39ba927a1990ee02e2692ba",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "157ef916e39ba927a1990ee02e2692ba")).booleanValue();
        }
        int y;
        int index;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // Velocity is computed in pixels per second, the unit OverScroller.fling
                    // expects.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yvel = this.velocityTracker.getYVelocity(this.activePointerId);
                    // The scroller gets no bounds; FlingRunnable applies the real limits through
                    // consumeVerticalScroll on each frame.
                    this.startFling(parent, child, Integer.MIN_VALUE, Integer.MAX_VALUE, yvel);
                }

                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                // The flag is cleared only after startFling, so the FlingRunnable sees it false on
                // a later frame and can settle. A fling that ends at once inside startFling sees
                // it still set.
                this.nestedScrollInProgress = false;
                this.isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                index = ev.findPointerIndex(this.activePointerId);
                if (index == -1) {
                    return false;
                }

                y = (int)ev.getY(index);
                // dy is positive when the finger moves up, which lowers the offset and collapses
                // the header.
                int dy = this.lastTouchY - y;
                if (!this.isBeingDragged && Math.abs(dy) > this.touchSlop) {
                    this.isBeingDragged = true;
                    // The slop is taken off the first step so the header does not jump. For
                    // example, with a slop of 8 and dy 12, the header moves 4 pixels.
                    if (dy > 0) {
                        dy -= this.touchSlop;
                    } else {
                        dy += this.touchSlop;
                    }
                }

                if (this.isBeingDragged) {
                    this.lastTouchY = y;
                    // Touch drags use type 0, so pulling below offset 0 adds to overflowOffset.
                    this.scrollBy(parent, child, dy, this.getMinOffset(), 0, 0);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The newest pointer takes over tracking, and lastTouchY is reset to it so the
                // next move measures from its own position.
                index = ev.getActionIndex();
                this.activePointerId = ev.getPointerId(index);
                this.lastTouchY = (int)(ev.getY(index) + 0.5F);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.onSecondaryPointerUp(ev);
                break;
            // Unlike the intercept path, a cancel here only resets tracking and starts no settle.
            case MotionEvent.ACTION_CANCEL:
                this.nestedScrollInProgress = false;
                this.isBeingDragged = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                y = (int)ev.getX();
                int initialY = (int)ev.getY();
                // Returning false here lets the down event go elsewhere when it misses the header
                // or dragging is disabled.
                if (!parent.isPointInChildBounds(child, y, initialY) || !this.canDragView(child)) {
                    return false;
                }

                this.lastTouchY = initialY;
                this.activePointerId = ev.getPointerId(0);
                this.ensureVelocityTracker();
                this.beginDrag();

                // Execution falls through to default and then records the down event in the new
                // tracker.
                captureOverflow();
            default:
                break;
        }

        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        // Every handled event other than the two early exits is reported as consumed.
        return true;
    }

    /**
     * Marks a gesture as in progress and stops anything else that is moving the offset.
     */
    private void beginDrag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "396a951d66328dc3b913eb87c01bd6da",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "396a951d66328dc3b913eb87c01bd6da");
        } else {
            // The flag is set first because cancelPendingFling only acts while it is true.
            this.nestedScrollInProgress = true;
            // 取消fling
            this.cancelPendingFling();
            // 取消当前动画
            this.cancelOffsetAnimator();
        }
    }

    /**
     * Removes a pending FlingRunnable from headerView; nothing happens unless a drag or nested
     * scroll is marked in progress.
     */
    private void cancelPendingFling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b476b8a5538414eeb37f6c2045a1ae68",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b476b8a5538414eeb37f6c2045a1ae68");
        } else if (this.nestedScrollInProgress && this.scrollRunnable != null) {
            if (this.headerView != null) {
                this.headerView.removeCallbacks(this.scrollRunnable);
            }

            this.scrollRunnable = null;
        }
    }

    /**
     * Every end of a drag or fling goes through here to settle.
     */
    private void endDrag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f4034c7b267349811543880493efca7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f4034c7b267349811543880493efca7");
        } else {
            this.settle();
        }
    }

    /**
     * Rebuilds overflowOffset from the current offset so a new pull continues the damping curve
     * from where the header sits.
     */
    private void captureOverflow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e253fdae2e4dda7bb8ad963d26b4cfd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e253fdae2e4dda7bb8ad963d26b4cfd");
        } else {
            this.overflowOffset = (float) this.computeOverflowDecay();
        }
    }

    /**
     * Cancelling marks settleListener as cancelled, so the interrupted animation's target state is
     * not committed.
     */
    private void cancelOffsetAnimator() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "164f1092469e51b8cf2bd28a407c6466",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "164f1092469e51b8cf2bd28a407c6466");
        } else {
            if (this.offsetAnimator != null && this.offsetAnimator.isRunning()) {
                this.offsetAnimator.cancel();
            }

        }
    }

    /**
     * The in-progress flag is set even if the base behavior declines the nested scroll.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        Object[] objArr = {coordinatorLayout, child, directTargetChild, target, Integer.valueOf(nestedScrollAxes),
                Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ebcc1270f3e1b7b1745dd203f257b1c7",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "ebcc1270f3e1b7b1745dd203f257b1c7")).booleanValue();
        }
        this.nestedScrollInProgress = true;
        // Bit 2 is the vertical axis; only vertical nested scrolls stop a running settle
        // animation.
        if ((nestedScrollAxes & 2) != 0) {
            this.cancelOffsetAnimator();
        }

        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public final void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        Object[] objArr = {coordinatorLayout, child, directTargetChild, target, Integer.valueOf(nestedScrollAxes),
                Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "23f3f7dc386405d29e20315e68b2d2a9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "23f3f7dc386405d29e20315e68b2d2a9");
        } else {
            super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
            // Lets a nested scroll that starts in the pull zone continue from the current damped
            // offset.
            this.overflowOffset = (float) this.computeOverflowDecay();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            @NonNull View target, int type) {
        Object[] objArr = {coordinatorLayout, child, target, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c4fa07d4bf362a688f42d88cce77d3c2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c4fa07d4bf362a688f42d88cce77d3c2");
        } else {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            // The flag is cleared before settle because settle does nothing while it is set.
            this.nestedScrollInProgress = false;
            this.settle();
        }
    }

    // 由当前偏移反推阻尼前的拖动距离
    private int computeOverflowDecay() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2101a9dbc64cf5e14657df736e3b59d3",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "2101a9dbc64cf5e14657df736e3b59d3")).intValue();
        } else if (this.getTopAndBottomOffset() <= 0) {
            return 0;
        } else {
            float values = (float) this.getTopAndBottomOffset() / (float) this.getMaxOffset();
            // Inverts computeSettleOffset, which needs getMaxOffset() above 0 and the offset below
            // it. For example, max 400 and offset 157 give -ln(1 - 0.3925) × 800 ≈ 398, close to
            // the overflow of 400 that produced 157.
            return (int) (-1.0D * Math.log(1.0F - values) * (double) this.getMaxOffset() * 2.0D);
        }
    }

    /**
     * Drives consumeVerticalScroll toward absolute offset direction + 1 with type 1. For example,
     * direction 0 from offset 0 with no overflow consumes nothing, because 1 is clamped back to 0
     * and type 1 adds no overflow.
     */
    private void nudgeOffset(CoordinatorLayout parent, V child, int direction, V target) {
        Object[] objArr = {parent, child, direction, target};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f6dfd22405005bb124f5a55ebf6572ad",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f6dfd22405005bb124f5a55ebf6572ad");
            return;
        }
        this.consumeVerticalScroll(parent, child, direction + 1, this.getMinOffset(), 0, 1);
    }

    /**
     * Moves the header toward newOffset and returns how much of the requested change it used, with
     * positive values meaning upward. It clamps inside [minScrollOffset, maxScrollOffset], then
     * uses up or grows the overflow above 0, then clamps any remainder again. For example, from 0
     * with min -200 and max 0, a target of -30 returns 30. A touch target of +50 returns -50 with
     * overflowOffset 50.
     */
    public int consumeVerticalScroll(CoordinatorLayout parent, V child, int newOffset,
                             int minScrollOffset, int maxScrollOffset, int type) {
        Object[] objArr = {parent, child, Integer.valueOf(newOffset), Integer.valueOf(minScrollOffset),
                Integer.valueOf(maxScrollOffset), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2db56768d6e05a39d5ec6c8591c65fb",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "d2db56768d6e05a39d5ec6c8591c65fb")).intValue();
        }
        int curOffset = this.getTopAndBottomOffset();
        // dy is the requested change, with positive values moving up; it is measured before any
        // step changes the offset.
        int dy = this.getOffset() - newOffset;
        int consumed = 0;
        // This phase runs only when a non-zero lower limit is set and the header is not in the
        // pull zone, so pull-zone movement always goes through the overflow branch.
        if (minScrollOffset != 0 && curOffset >= minScrollOffset && curOffset <= maxScrollOffset &&
                this.overflowOffset == 0.0f) {
            newOffset = MathUtils.clamp(newOffset, minScrollOffset, maxScrollOffset);
            if (curOffset != newOffset) {
                this.setTopAndBottomOffset(newOffset);
                consumed = curOffset - newOffset;
            }
        }

        // The check uses the offset from before the first phase; a header that started above 0
        // never reaches the overflow logic.
        if (curOffset < 0) {
            return consumed;
        } else {
            int remain = dy - consumed;
            int diff;
            if (remain != 0) {
                // Upward movement first uses up overflow. For example, overflow 50 with remain 80
                // consumes 50 and clears it, and the other 30 is left for the final clamp.
                if (remain > 0 && this.overflowOffset > 0.0F) {
                    if ((float) remain > this.overflowOffset) {
                        consumed += (int)this.overflowOffset;
                        this.overflowOffset = 0.0F;
                    } else {
                        this.overflowOffset -= (float)remain;
                        consumed += remain;
                    }

                    this.setTopAndBottomOffset(this.computeSettleOffset());
                    this.setState(STATE_DRAGGING);
                }

                // Only touch input (type 0) can pull the header further down; flings and nudges
                // stop at the boundary.
                if (remain < 0 && type == 0) {
                    this.overflowOffset -= (float)remain;
                    this.setTopAndBottomOffset(this.computeSettleOffset());
                    this.setState(STATE_DRAGGING);
                    consumed += remain;
                }
            }

            // Whatever is still unconsumed gets one more clamped move from the updated offset, so
            // a gesture that leaves the pull zone can keep collapsing the header in the same call.
            dy -= consumed;
            if (dy != 0) {
                diff = this.getTopAndBottomOffset();
                newOffset = this.getOffset() - dy;
                if (minScrollOffset != 0 && diff >= minScrollOffset && diff <= maxScrollOffset) {
                    newOffset = MathUtils.clamp(newOffset, minScrollOffset, maxScrollOffset);
                    if (diff != newOffset) {
                        this.setTopAndBottomOffset(newOffset);
                        consumed += diff - newOffset;
                    }
                }
            }

            return consumed;
        }
    }

    /**
     * Every offset change, whether from a drag, fling or animation frame, passes through here
     * before it is applied.
     */
    @Override
    public boolean setTopAndBottomOffset(int offset) {
        Object[] objArr = {offset};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1ce37ec0b2b4a516b1199b265267657",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "c1ce37ec0b2b4a516b1199b265267657")).booleanValue();
        } else {
            if (this.callback != null) {
                // The progress is a fraction of offsetRange. For example, base 0, range 150 and
                // offset 75 give 0.5. The state passed is the one held before this change, because
                // callers call setState only after moving the offset.
                this.callback.onPullProgress(offset, (float) (offset - this.baseOffset) / (float) this.offsetRange,
                        this.state);
            }
            return super.setTopAndBottomOffset(offset);
        }
    }

    // 按指数阻尼将拖动距离换算为偏移
    private int computeSettleOffset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93505e86f4b92d63f995e4f84466b7c8",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "93505e86f4b92d63f995e4f84466b7c8")).intValue();
        } else {
            // Maps the undamped overflow d to max × (1 − e^(−d / (2 × max))), which approaches max
            // but never reaches it. For example, max 400 and overflow 400 give about 157.
            return (int) ((double) this.getMaxOffset() * (1.0D - Math.exp((double) (-1.0F * (this.overflowOffset / (float) this.getMaxOffset() / 2.0F)))));
        }
    }

    /**
     * Current offset as seen by consumeVerticalScroll and scrollBy; it is read again after each
     * change.
     */
    public final int getOffset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbafffe185d4592c3a59e0359d2a36ca",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "cbafffe185d4592c3a59e0359d2a36ca")).intValue();
        } else {
            return this.getTopAndBottomOffset();
        }
    }

    /**
     * Converts a relative delta into an absolute target, with positive deltas moving the header
     * up. For example, offset -20 and delta 10 target -30.
     */
    public final int scrollBy(CoordinatorLayout parent, V child, int delta,
                              int minOffset, int maxOffset, int type) {
        Object[] objArr = {parent, child, Integer.valueOf(delta), Integer.valueOf(minOffset), Integer.valueOf(maxOffset),
                Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b554796e77bc9fc7a7a430b300bfb34d",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "b554796e77bc9fc7a7a430b300bfb34d")).intValue();
        } else {
            return this.consumeVerticalScroll(parent, child, this.getOffset() - delta, minOffset, maxOffset, type);
        }
    }

    /**
     * Starts a scroller fling from the current offset and posts FlingRunnable for each frame. It
     * returns false, after ending the fling at once, if the scroller has nothing to animate.
     */
    private boolean startFling(CoordinatorLayout parent, V child, int minOffset, int maxOffset, float velocityY) {
        Object[] objArr = {parent, child, Integer.valueOf(minOffset), Integer.valueOf(maxOffset), Float.valueOf(velocityY)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb581b85f09318c816cfb7b39e04c48a",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "eb581b85f09318c816cfb7b39e04c48a")).booleanValue();
        } else {
            // Only one fling runs at a time; a new one replaces any pending runnable.
            if (this.scrollRunnable != null) {
                child.removeCallbacks(this.scrollRunnable);
                this.scrollRunnable = null;
            }

            if (this.scroller == null) {
                this.scroller = new OverScroller(child.getContext());
            }

            // Only the vertical axis moves. The x range is fixed at 0, and the y range comes from
            // the caller.
            this.scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
            // The first computeScrollOffset call tells whether the fling has any distance; a zero
            // velocity finishes at once.
            if (this.scroller.computeScrollOffset()) {
                this.scrollRunnable = new HeaderBehavior.FlingRunnable(parent, child);
                ViewCompat.postOnAnimation(child, this.scrollRunnable);
                return true;
            } else {
                this.finishFling(parent, child);
                return false;
            }
        }
    }

    /**
     * Ending a fling is handled the same way as ending a drag.
     */
    public final void finishFling(CoordinatorLayout layout, V view) {
        Object[] objArr = {layout, view};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80ac48d741ed6b4d9be4fd39d4099c8a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80ac48d741ed6b4d9be4fd39d4099c8a");
        } else {
            this.endDrag();
        }
    }

    /**
     * Stops a fling (type 1) that is being held back while the header is in the pull zone, so it
     * settles instead of running on. It returns true only when it removed a pending runnable.
     */
    private boolean cancelFlingOnDirection(int pixelsOfMove, int type) {
        Object[] objArr = new Object[]{Integer.valueOf(pixelsOfMove), Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5fe6971503f844f53d6aac2194d2dc74",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "5fe6971503f844f53d6aac2194d2dc74")).booleanValue();
        } else {
            if (type == 1 && pixelsOfMove < 0) {
                if (this.overflowOffset > 0.0F && this.scrollRunnable != null) {
                    this.headerView.removeCallbacks(this.scrollRunnable);
                    this.scrollRunnable = null;
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * By default the whole view height counts as draggable; subclasses can narrow it.
     */
    public int canDragViewHeight(V view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2939b112531c046401af4963121710b0",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "2939b112531c046401af4963121710b0")).intValue();
        } else {
            return view.getHeight();
        }
    }


    /**
     * Reuses an existing tracker so a second down event does not obtain another one.
     */
    private void ensureVelocityTracker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64e65c0311950b9afb56a5348dd45a7f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64e65c0311950b9afb56a5348dd45a7f");
        } else {
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

        }
    }

    /**
     * Runs only when the header is in the pull zone and no gesture is active. An offset at or
     * above expandedOffset expands the header; a lower one collapses it to baseOffset.
     */
    private void settle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "81a0f670f9992bc0839293661666306c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "81a0f670f9992bc0839293661666306c");
        } else {
            if (this.overflowOffset > 0.0F && !this.nestedScrollInProgress) {
                // For example, with base 0 and range 150, offset 160 animates to 150 and offset
                // 100 animates to 0.
                this.animateToState(this.getTopAndBottomOffset() >= this.expandedOffset ? 2 : 1);
            }
        }
    }

    /**
     * Must be called before settle can choose expansion sensibly, since expandedOffset stays 0
     * until then.
     */
    public void setOffsetRange(int offsetRange) {
        Object[] objArr = new Object[]{Integer.valueOf(offsetRange)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78eb3ed611bc73bc608419574fa61ebf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78eb3ed611bc73bc608419574fa61ebf");
        } else {
            this.offsetRange = offsetRange;
            // For example, baseOffset 0 and range 150 give expandedOffset 150.
            this.expandedOffset = this.baseOffset + offsetRange;
        }
    }

    /**
     * Animates the offset to the position of the given state and commits that state at the end, or
     * commits it at once when no movement is possible or allowed.
     */
    private void animateToState(int state) {
        Object[] objArr = new Object[]{Integer.valueOf(state)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b4d2f4db56811458f6653f4d0749ca8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b4d2f4db56811458f6653f4d0749ca8");
        } else {
            // Any state other than EXPANDED goes to baseOffset.
            int destOffset = state == 2 ? this.expandedOffset : this.baseOffset;
            int curOffset = this.getTopAndBottomOffset();
            // Offsets below 0 are never animated, so a header inside the collapse range only has
            // its state updated.
            if (curOffset != destOffset && curOffset >= 0 && !this.nestedScrollInProgress) {
                this.setState(STATE_SETTLING);
                // The animator and its listener are built once so that repeated settles share a
                // single update listener and end listener.
                if (this.offsetAnimator == null) {
                    this.offsetAnimator = new ValueAnimator();
                    this.offsetAnimator.setDuration(200L);
                    this.offsetAnimator.setInterpolator(new DecelerateInterpolator());
                    this.offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onAnimationUpdate(ValueAnimator animation) {
                            HeaderBehavior.this.setTopAndBottomOffset(((Integer) animation.getAnimatedValue()).intValue());
                        }
                    });
                    this.settleListener = new SettleListener(state);
                    this.offsetAnimator.addListener(this.settleListener);
                } else {
                    // Cancelling first makes the listener skip the old target's commit before it
                    // is retargeted.
                    if (this.offsetAnimator.isRunning()) {
                        this.offsetAnimator.cancel();
                    }

                    this.settleListener.setTargetState(state);
                }

                // The animation always starts from the current offset, so an interrupted settle
                // continues without a jump.
                this.offsetAnimator.setIntValues(new int[]{curOffset, destOffset});
                this.offsetAnimator.start();
            } else {
                // The state is reported without movement, for example when the header already sits
                // at the destination.
                this.setState(state);
            }

        }
    }

    /**
     * Listeners hear only real changes; repeated calls with the same state are ignored.
     */
    private void setState(int state) {
        Object[] objArr = new Object[]{Integer.valueOf(state)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e582bf48e3dfef6debb7c20028657959",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e582bf48e3dfef6debb7c20028657959");
        } else {
            if (state != this.state) {
                this.state = state;
                if (this.callback != null) {
                    this.callback.onStateChanged(this.state);
                }
            }

        }
    }

    /**
     * The listener receives pull progress from setTopAndBottomOffset and state changes from
     * setState.
     */
    @Override
    public void setHoverRefreshListener(HoverRefreshListener listener) {
        this.callback = listener;
    }

    @Override
    public void setRefreshEnabled(boolean canMove) {
    }

    /**
     * Collapses the header after a refresh unless the user is still dragging or nested scrolling.
     */
    @Override
    public void finishRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "62af589c39c401afa1bfa5f1c270a5d4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "62af589c39c401afa1bfa5f1c270a5d4");
        } else if (!this.nestedScrollInProgress) {
            this.setAnimatedState(1);
        }
    }

    /**
     * Public entry point for animating to COLLAPSED (1) or EXPANDED (2); any other value throws.
     * Nothing happens if the header is already in that state.
     */
    public void setAnimatedState(int state) {
        Object[] objArr = new Object[]{Integer.valueOf(state)};
        ChangeQuickRedirect changeQuickRedirect = HeaderBehavior.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a29aa5d9718270a466a134f696120ec0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a29aa5d9718270a466a134f696120ec0");
        } else {
            if (state != 1 && state != 2) {
                throw new IllegalArgumentException("Illegal state argument: " + state);
            }

            if (state != this.state) {
                this.animateToState(state);
            }
        }

    }

    /**
     * Static bridge that lets SettleListener call the private setState.
     */
    public static void setStateFromAnimator(HeaderBehavior headerBehavior, int state) {
        headerBehavior.setState(state);
    }

    /**
     * Hook: return true to let touches on the header start a drag; the default false disables
     * touch dragging.
     */
    public boolean canDragView(V view) {
        return false;
    }

    /**
     * Hook: return true for raw screen coordinates where a down event should be left to the base
     * behavior.
     */
    public boolean canFling(V view, float rawX, float rawY) {
        return false;
    }

    /**
     * Hook: lowest offset the header can be dragged or flung to; 0 disables the clamped phases of
     * consumeVerticalScroll.
     */
    public int getMinOffset() {
        return 0;
    }

    /**
     * Hook: upper limit of the damped pull zone, used by computeSettleOffset and
     * computeOverflowDecay.
     */
    public int getMaxOffset() {
        return 0;
    }
}
