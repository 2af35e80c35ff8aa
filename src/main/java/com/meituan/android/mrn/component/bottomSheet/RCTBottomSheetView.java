/*
 * Implements a bottom sheet container that slides its first child up from the bottom edge and lets
 * it rest hidden, half-expanded or expanded. Touches pass through dispatchTouchEvent, which tracks
 * velocity and direction, and then onInterceptTouchEvent, which handles mask taps, touches on a
 * scrolling descendant and rightward horizontal drags before a ViewDragHelper takes over. Nested
 * scrolls, and the later flings of an inner ScrollView or RecyclerView, feed consumeNestedScroll.
 * Every movement funnels into setCurrentHeightInternal and setStateInternal, which hold
 * currentHeight and state and notify the registered callbacks. A release picks a resting state in
 * computeTargetState, settleTo animates there and SettleRunnable commits the final state, while
 * onLayout places the child's top currentHeight above the bottom edge.
 */
package com.meituan.android.mrn.component.bottomSheet;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.math.MathUtils;
import android.support.v4.util.Pools;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.facebook.common.logging.b;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.u;
import com.meituan.android.common.weaver.interfaces.ffp.Constants;
import com.meituan.android.mrn.component.utils.NestedScrollUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts as its own nested-scrolling parent, so a scrolling descendant's vertical scroll can resize
 * the sheet before the descendant scrolls itself.
 */
public class RCTBottomSheetView extends FrameLayout implements NestedScrollingParent2 {
    /**
     * Direction signs follow canScrollVertically: -1 means toward the top of the content, which
     * dispatchTouchEvent records when the finger moves down the screen.
     */
    public static final int DIRECTION_UP = -1;
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_DOWN = 1;
    public static final String TAG = "RCTBottomSheetView";
    /**
     * State values start at 1, so 0 is never a valid state; STATE_HIDDEN (5) is both the initial
     * state and the initial lastSettledState.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HALF_EXPANDED = 4;
    public static final int STATE_HIDDEN = 5;
    /**
     * HEIGHT_MODE_UNSET (-1) also serves as the unset marker for halfExpandedHeight and
     * expandedCloseHeightRatio in the constructor.
     */
    public static final int HEIGHT_MODE_UNSET = -1;
    public static final int HEIGHT_MODE_AUTO_FIT = 1;
    public static final int HEIGHT_MODE_CONTENT = 2;
    /**
     * dragMode is read in updateDragEnabled at each touch down, so DRAG_MODE_WHEN_NOT_EXPANDED
     * keeps dragEnabled false for the whole of a gesture that starts while expanded.
     */
    public static final int DRAG_MODE_NONE = 0;
    public static final int DRAG_MODE_ALWAYS = 1;
    public static final int DRAG_MODE_WHEN_NOT_EXPANDED = 2;
    /**
     * scrollState is kept apart from state: DRAGGING marks a horizontal drag that moves the sheet
     * and SETTLING marks a nested-scroll move of the child. Both go back to IDLE on touch up,
     * cancel or nested-scroll stop.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    /**
     * Content description that findCoreView looks for when it chooses the view to resize in
     * auto-fit mode.
     */
    public static final String CORE_VIEW_TAG = "bottomsheet_coreview";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared pool of scratch rects for hit testing; acquireRect creates a new Rect when the pool
     * is empty.
     */
    public static final Pools.Pool<Rect> RECT_POOL;
    /**
     * Last resting state (hidden, half-expanded or expanded). Dragging and settling never
     * overwrite it, so release logic can tell where the sheet last rested.
     */
    public int lastSettledState;
    public int state;
    public int scrollState;
    /**
     * Set when a nested touch scroll leaves the sheet in STATE_DRAGGING, which tells
     * onStopNestedScroll to settle it; cleared when a nested scroll starts.
     */
    public boolean needsSettle;
    /**
     * Direction of the last mainly vertical move seen by dispatchTouchEvent, reset to
     * DIRECTION_NONE at each touch down; tryCaptureView uses it for scrolling descendants.
     */
    public int scrollDirection;
    public ViewDragHelper dragHelper;
    public BottomSheetCallback callback;
    public int lastX;
    public int lastY;
    /**
     * Pointer id of the touch that went down on the scrolling descendant, or -1 after up, cancel
     * or a new gesture; velocity lookups and capture checks use it.
     */
    public int activePointerId;
    public float maxFlingVelocity;
    public int downX;
    public int downY;
    public int touchSlop;
    /**
     * True when the current gesture went down inside the bounds of the scrolling descendant.
     */
    public boolean scrollChildTouched;
    /**
     * True when the current gesture went down on the mask area, so releasing it may close the
     * sheet.
     */
    public boolean pendingMaskClose;
    /**
     * Set after a rightward move beyond the touch slop, so the following move counts as a
     * horizontal drag.
     */
    public boolean horizontalDragStarted;
    /**
     * Previous pointer position in dispatchTouchEvent, kept apart from lastX/lastY, which
     * onTouchEvent updates.
     */
    public int dispatchLastX;
    public int dispatchLastY;
    /**
     * Multiplier that turns horizontal finger movement into a change of sheet height; the
     * constructor sets it to u.a(context) divided by u.b(context).
     */
    public float scaleRatio;
    /**
     * Weak caches of the scrolling descendant and the core view, cleared at every touch down so
     * each gesture looks them up again.
     */
    public WeakReference<View> scrollingChildRef;
    public WeakReference<View> coreViewRef;
    public boolean halfExpandedEnabled;
    /**
     * Requested half-expanded height in pixels, or -1 when unset; getHalfExpandedHeight resolves
     * the effective value.
     */
    public int halfExpandedHeight;
    /**
     * Visible height of the sheet in pixels, from 0 (hidden) to the view height (expanded); the
     * child's top is placed at getHeight() - currentHeight.
     */
    public int currentHeight;
    public int heightMode;
    public int minHeightForAutoFit;
    public boolean maskClosable;
    public boolean maskClosableOptEnabled;
    public boolean nestedScrollViewFlingEnabled;
    public boolean nestedRecyclerViewFlingEnabled;
    /**
     * Fraction of the half-expanded height, or of the full height through
     * getExpandedCloseHeightRatio, below which a release closes the sheet.
     */
    public float closeHeightRatio;
    /**
     * Close threshold used from the expanded state; a value of 0 or below makes closeHeightRatio
     * apply instead.
     */
    public float expandedCloseHeightRatio;
    public boolean recyclerViewCanScrollOptEnabled;
    public int dragMode;
    /**
     * Drag permission for the current gesture, derived from dragMode at touch down.
     */
    public boolean dragEnabled;
    public boolean dragToHalfExpandedEnabled;
    public boolean nestedWebViewScrollEnabled;
    public boolean halfExpandedFFPEnabled;
    public boolean horizontalDragEnabled;
    /**
     * Single runnable reused across settles; a settle that starts mid-animation replaces its
     * target.
     */
    public SettleRunnable settleRunnable;
    /**
     * Extra listeners, notified before the single callback field; addCallback keeps the entries
     * unique.
     */
    public final ArrayList<BottomSheetCallback> callbacks;
    /**
     * Fed every event in dispatchTouchEvent and recycled at each touch down.
     */
    public VelocityTracker velocityTracker;
    /**
     * True between a touch nested pre-scroll and onStopNestedScroll. While it is set the fling
     * listeners leave the sheet alone, so a movement is not applied twice.
     */
    public boolean nestedScrollInProgress;
    /**
     * Moves the sheet with RecyclerView scrolls that come after the nested touch scroll has ended,
     * as long as the child's top is above 0, meaning the sheet is not fully expanded.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View child = getChild();
            // The RecyclerView has already scrolled by dy. consumeNestedScroll moves the sheet by
            // up to the same amount and, given a null array, reports nothing back.
            if (nestedRecyclerViewFlingEnabled && dragEnabled && !nestedScrollInProgress && child != null && child.getTop() > 0) {
                consumeNestedScroll(recyclerView, dy, null);
            }
        }
    };

    /**
     * Drives a ViewDragHelper settle frame by frame on the child and commits targetState once the
     * helper stops moving; the settling flag lets settleTo post it only once per animation.
     */
    private final class SettleRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View child;
        public int targetState;
        public boolean settling;

        public SettleRunnable(View child, int targetState) {
            if (PatchProxy.isSupport(new Object[]{RCTBottomSheetView.this, child, new Integer(targetState)}, this, changeQuickRedirect, false, "58e0a5fe639897488dcbb419accbb0ef", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RCTBottomSheetView.this, child, new Integer(targetState)}, this, changeQuickRedirect, false, "58e0a5fe639897488dcbb419accbb0ef");
                return;
            }
            this.child = child;
            this.targetState = targetState;
        }

        @Override
        public final void run() {
            // Reposts itself on the next animation frame for as long as the helper still has
            // distance to cover.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(child, this);
            } else if (state == STATE_SETTLING && targetState == STATE_HALF_EXPANDED && getHeight() > 0 && getHalfExpandedHeight() == getHeight() && currentHeight == getHeight()) {
                // the half-expanded height covers the whole view, so the sheet is in fact expanded
                setStateInternal(STATE_EXPANDED);
            } else {
                setStateInternal(targetState);
            }
            // Clearing the flag lets the next settleTo post the runnable again.
            settling = false;
        }
    }

    /**
     * Adapts ViewDragHelper to the sheet by turning each vertical position change of the child
     * into a change of currentHeight.
     */
    private class DragHelperCallback extends ViewDragHelper.Callback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DragHelperCallback() {
            if (PatchProxy.isSupport(new Object[]{RCTBottomSheetView.this}, this, changeQuickRedirect, false, "5e9b565fdec3666a7e4814ec802a5944", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RCTBottomSheetView.this}, this, changeQuickRedirect, false, "5e9b565fdec3666a7e4814ec802a5944");
            }
        }

        /**
         * Decides whether a drag may grab the child. A touch outside the scrolling descendant
         * captures unless the sheet is expanded, the pointer matches activePointerId and the
         * descendant can still scroll up. A touch inside it captures when a direction is known and
         * the descendant cannot scroll either way. An enabled WebView also captures when
         * half-expanded, or when expanded, moving down and at its top. Other scrolling descendants
         * are left to nested scrolling.
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (!dragEnabled) {
                return false;
            }
            // A drag already in progress is not captured a second time.
            if (state == STATE_DRAGGING) {
                return false;
            }
            if (!scrollChildTouched) {
                return state == STATE_EXPANDED && activePointerId == pointerId && getScrollingChild() != null && NestedScrollUtils.canViewScrollVertically(getScrollingChild(), -1, recyclerViewCanScrollOptEnabled) ? false : true;
            } else {
                View scroll = getScrollingChild();
                if (scroll != null && scrollDirection != DIRECTION_NONE && !NestedScrollUtils.canViewScrollVertically(scroll, -1, recyclerViewCanScrollOptEnabled) && !NestedScrollUtils.canViewScrollVertically(scroll, 1, recyclerViewCanScrollOptEnabled)) {
                    return true;
                }
                if (!nestedWebViewScrollEnabled || !(scroll instanceof WebView)) {
                    return false;
                }
                if (state == STATE_HALF_EXPANDED) {
                    return true;
                }
                return state == STATE_EXPANDED && scrollDirection < 0 && !NestedScrollUtils.canViewScrollVertically(scroll, scrollDirection, recyclerViewCanScrollOptEnabled);
            }
        }

        /**
         * A downward move has a positive dy and shrinks the visible height; moving the top from 0
         * to 30 turns a height of 800 into 770.
         */
        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            setCurrentHeightInternal(currentHeight - dy);
        }

        /**
         * The vertical release velocity picks the resting state. settleTo(..., true) uses
         * settleCapturedViewAt, which needs the view to be still captured, as it is inside this
         * callback.
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (PatchProxy.isSupport(new Object[]{releasedChild, new Float(xvel), new Float(yvel)}, this, changeQuickRedirect, false, "d17e3c657457336d9bc6731309f42338", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{releasedChild, new Float(xvel), new Float(yvel)}, this, changeQuickRedirect, false, "d17e3c657457336d9bc6731309f42338");
                return;
            }
            int targetState = computeTargetState(yvel);
            settleTo(targetState, true);
        }

        /**
         * Top 0 is fully expanded and a top equal to the view height is fully hidden, so the child
         * never leaves that range.
         */
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (PatchProxy.isSupport(new Object[]{child, new Integer(top), new Integer(dy)}, this, changeQuickRedirect, false, "b717958d389559643570a541e430b03c", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{child, new Integer(top), new Integer(dy)}, this, changeQuickRedirect, false, "b717958d389559643570a541e430b03c")).intValue();
            }
            return MathUtils.clamp(top, 0, getHeight());
        }

        /**
         * A drag range above zero is needed for the helper to start vertical drags past the touch
         * slop; the full view height is used.
         */
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, "4ef65d87e42b7b1ecc2cf34c1b8ce749", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, "4ef65d87e42b7b1ecc2cf34c1b8ce749")).intValue() : getHeight();
        }

        /**
         * Only the start of a drag is mirrored into the sheet state; settleTo and SettleRunnable
         * handle settling and the end state.
         */
        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(RCTBottomSheetView.STATE_DRAGGING);
            }
        }
    }

    /**
     * Listener for sheet changes: onSlide reports each change of currentHeight along with the
     * state current at that moment, and onStateChanged reports each change of state.
     */
    public static abstract class BottomSheetCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onSlide(@NonNull RCTBottomSheetView bottomSheetView, int state, int height);

        public abstract void onStateChanged(@NonNull RCTBottomSheetView bottomSheetView, int state);
    }

    /**
     * Takes a scratch rect from the shared pool, or creates one when the pool is empty; pair each
     * call with releaseRect.
     */
    @NonNull
    private static Rect acquireRect() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8f835d8af9b3be0859c0256a883331d6", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8f835d8af9b3be0859c0256a883331d6");
        }
        Rect rect = RECT_POOL.acquire();
        return rect == null ? new Rect() : rect;
    }

    private static void releaseRect(@NonNull Rect rect) {
        if (PatchProxy.isSupport(new Object[]{rect}, null, changeQuickRedirect, true, "8f4ca539f5aa5c14c71aa5ecc02cb9ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rect}, null, changeQuickRedirect, true, "8f4ca539f5aa5c14c71aa5ecc02cb9ca");
            return;
        }
        // Emptied before release so the next borrower starts from a blank rect; a pool that is
        // already full does not keep it.
        rect.setEmpty();
        RECT_POOL.release(rect);
    }

    public RCTBottomSheetView(@NonNull Context context) {
        this(context, null);
    }

    public RCTBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Starts hidden with zero height and dragging allowed. expandedCloseHeightRatio and
     * halfExpandedHeight begin at -1, which their getters treat as unset.
     */
    public RCTBottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = STATE_HIDDEN;
        lastSettledState = STATE_HIDDEN;
        scrollState = SCROLL_STATE_IDLE;
        horizontalDragStarted = false;
        scaleRatio = 1.0f;
        scrollDirection = DIRECTION_NONE;
        halfExpandedEnabled = false;
        halfExpandedHeight = HEIGHT_MODE_UNSET;
        currentHeight = 0;
        heightMode = HEIGHT_MODE_UNSET;
        minHeightForAutoFit = 0;
        maskClosable = true;
        maskClosableOptEnabled = true;
        nestedScrollViewFlingEnabled = false;
        nestedRecyclerViewFlingEnabled = false;
        closeHeightRatio = 0.85f;
        expandedCloseHeightRatio = HEIGHT_MODE_UNSET;
        recyclerViewCanScrollOptEnabled = false;
        dragMode = DRAG_MODE_ALWAYS;
        dragEnabled = true;
        dragToHalfExpandedEnabled = true;
        nestedWebViewScrollEnabled = false;
        halfExpandedFFPEnabled = false;
        horizontalDragEnabled = false;
        settleRunnable = null;
        callbacks = new ArrayList<>();
        // The helper works on this view's children with sensitivity 1.0 and reports through
        // DragHelperCallback.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Velocities are computed in pixels per second and capped at this platform maximum.
        maxFlingVelocity = (float) configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        scaleRatio = ((float) u.a(context)) / u.b(context);
    }

    public void setHorizontalDragEnable(boolean horizontalDragEnable) {
        horizontalDragEnabled = horizontalDragEnable;
    }

    public void setHalfExpandedEnable(boolean enable) {
        halfExpandedEnabled = enable;
    }

    /**
     * Only positive heights are accepted. When the sheet already rests half-expanded, its visible
     * height changes right away instead of waiting for the next settle.
     */
    public void setHalfExpandedHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "3d46bdd014234e62c46e3b4f049630dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "3d46bdd014234e62c46e3b4f049630dd");
            return;
        }
        b.b(TAG, "setHalfExpandedHeight height:" + height + ", mHalfExpandedHeight:" + halfExpandedHeight + ", mState:" + state);
        if (height > 0) {
            halfExpandedHeight = height;
            if (state == STATE_HALF_EXPANDED) {
                setCurrentHeightInternal(height);
            }
            requestLayout();
        }
    }

    /**
     * Effective half-expanded height: the requested height capped at the view height, or half the
     * view height when none was set. With a 1000 px view, 1200 gives 1000 and unset gives 500;
     * before layout the result is 0.
     */
    private int getHalfExpandedHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cf89bf7308027f3431ce11711f14f90", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cf89bf7308027f3431ce11711f14f90")).intValue();
        } else if (halfExpandedHeight > 0) {
            return Math.min(getHeight(), halfExpandedHeight);
        } else {
            return (getHeight() / 2);
        }
    }

    /**
     * onMeasure and layoutContent branch on the mode, so a new layout pass is requested.
     */
    public void setHeightMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "e0dfff2e44976f72a14949142efd34c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "e0dfff2e44976f72a14949142efd34c9");
            return;
        }
        heightMode = mode;
        requestLayout();
    }

    /**
     * getMinHeightForAutoFit caps the stored value at the view height.
     */
    public void setMinHeightForAutoFit(int minHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minHeight)}, this, changeQuickRedirect, false, "b0e53ccb27c66845073812b97857d090", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minHeight)}, this, changeQuickRedirect, false, "b0e53ccb27c66845073812b97857d090");
            return;
        }
        b.b(TAG, "setMinHeightForAutoFit minHeight:" + minHeight);
        minHeightForAutoFit = minHeight;
        requestLayout();
    }

    public void setMaskClosable(boolean closable) {
        maskClosable = closable;
    }

    public void setMaskClosableOptEnable(boolean maskClosableOptEnable) {
        maskClosableOptEnabled = maskClosableOptEnable;
    }

    public void setNestedScrollViewFlingEnable(boolean nestedScrollViewFlingEnabled) {
        this.nestedScrollViewFlingEnabled = nestedScrollViewFlingEnabled;
    }

    public void setNestedRecyclerViewFlingEnable(boolean nestedRecyclerViewFlingEnabled) {
        this.nestedRecyclerViewFlingEnabled = nestedRecyclerViewFlingEnabled;
    }

    public void setCloseHeightRatio(float heightRatio) {
        closeHeightRatio = heightRatio;
    }

    public void setExpandedCloseHeightRatio(float expandedCloseHeightRatio) {
        this.expandedCloseHeightRatio = expandedCloseHeightRatio;
    }

    public void setRecyclerViewCanScrollOptEnable(boolean recyclerViewCanScrollOptEnable) {
        recyclerViewCanScrollOptEnabled = recyclerViewCanScrollOptEnable;
    }

    public void setDragMode(int dragMode) {
        this.dragMode = dragMode;
    }

    public void setDragToHalfExpandedEnable(boolean dragToHalfExpandedEnable) {
        dragToHalfExpandedEnabled = dragToHalfExpandedEnable;
    }

    public void setNestedWebViewScrollEnable(boolean nestedWebViewScrollEnable) {
        nestedWebViewScrollEnabled = nestedWebViewScrollEnable;
    }

    public void setHalfExpandedFFPEnable(boolean halfExpandedFFPEnable) {
        halfExpandedFFPEnabled = halfExpandedFFPEnable;
    }

    public float getExpandedCloseHeightRatio() {
        // falls back to the close ratio when no positive expanded ratio is set
        return expandedCloseHeightRatio <= 0.0f ? closeHeightRatio : expandedCloseHeightRatio;
    }

    /**
     * Capped at the current view height, so before the first layout it resolves to 0.
     */
    private int getMinHeightForAutoFit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06a9d8c8ec7f082ec75543a49868c3e5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06a9d8c8ec7f082ec75543a49868c3e5")).intValue();
        }
        return Math.min(getHeight(), minHeightForAutoFit);
    }

    public int getState() {
        return state;
    }

    /**
     * Opens the sheet, half-expanded only when both the argument and halfExpandedEnabled allow it.
     * An animated open settles the child from where it is; a non-animated open sets the state and
     * height directly and lets onLayout place the child.
     */
    public final void show(boolean halfExpanded, boolean animate) {
        int state = STATE_EXPANDED;
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (halfExpanded ? 1 : 0)), new Byte((byte) (animate ? 1 : 0))}, this, changeQuickRedirect, false, "2d19911630aaeea3d1a33e724589dc7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (halfExpanded ? 1 : 0)), new Byte((byte) (animate ? 1 : 0))}, this, changeQuickRedirect, false, "2d19911630aaeea3d1a33e724589dc7f");
            return;
        }
        b.b(TAG, "show halfExpanded:" + halfExpanded + ", animate:" + animate);
        if (animate) {
            if (halfExpandedEnabled && halfExpanded) {
                state = STATE_HALF_EXPANDED;
            }
            final int finalState = state;
            if (isLayoutRequested()) {
                // wait for the pending layout so the target position uses the final height
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        settleTo(finalState, false);
                    }
                });
            } else {
                settleTo(finalState, false);
            }
        } else if (halfExpandedEnabled && halfExpanded) {
            // Before the first layout the half height resolves to 0 and is skipped; onLayout
            // applies it once the state is half-expanded.
            setStateInternal(STATE_HALF_EXPANDED);
            int halfExpandedHeight = getHalfExpandedHeight();
            if (halfExpandedHeight > 0) {
                setCurrentHeightInternal(halfExpandedHeight);
            }
            requestLayout();
        } else {
            setStateInternal(STATE_EXPANDED);
            // getHeight() may still be 0 here; onLayout resets the height to the full view height
            // while the state is expanded.
            setCurrentHeightInternal(getHeight());
            requestLayout();
        }
    }

    /**
     * Hides the sheet, either by sliding the child down to the bottom edge or by jumping straight
     * to zero height.
     */
    public final void close(boolean animate) {
        b.b(TAG, "close animate:" + animate);
        if (animate) {
            if (isLayoutRequested()) {
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        settleTo(STATE_HIDDEN, false);
                    }
                });
            } else {
                settleTo(STATE_HIDDEN, false);
            }
        } else {
            setStateInternal(STATE_HIDDEN);
            setCurrentHeightInternal(0);
            requestLayout();
        }
    }

    /**
     * Notifies the list callbacks in insertion order and then the single callback, but only when
     * the state actually changes. A call with the same state still reaches the settled-state
     * bookkeeping below.
     */
    private void setStateInternal(int newState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newState)}, this, changeQuickRedirect, false, "d49271acc26e644de94919ab16b7ea5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newState)}, this, changeQuickRedirect, false, "d49271acc26e644de94919ab16b7ea5e");
            return;
        }
        if (newState != state) {
            state = newState;
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onStateChanged(this, newState);
            }
            if (callback != null) {
                callback.onStateChanged(this, newState);
            }
        }
        if (newState == lastSettledState) {
            return;
        }
        // only resting states are remembered as the last settled state
        if (newState == STATE_HIDDEN || newState == STATE_HALF_EXPANDED || newState == STATE_EXPANDED) {
            lastSettledState = newState;
        }
    }

    /**
     * Stores the visible height and, when it changes, resizes auto-fit content and reports onSlide
     * with the state as it stands. Callers set the state first, so listeners see the new state
     * together with the new height.
     */
    private void setCurrentHeightInternal(int currentHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentHeight)}, this, changeQuickRedirect, false, "ff452dd7afbf03a6572e6d2cc9fe2517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentHeight)}, this, changeQuickRedirect, false, "ff452dd7afbf03a6572e6d2cc9fe2517");
            return;
        }
        if (currentHeight != this.currentHeight) {
            this.currentHeight = currentHeight;
            // In a React context the core view is resized in place without a full layout pass;
            // anywhere else a new measure pass picks up the height in onMeasure.
            if (heightMode == HEIGHT_MODE_AUTO_FIT && getHeight() > 0) {
                if (getContext() instanceof ReactContext) {
                    layoutContent(true);
                } else {
                    requestLayout();
                }
            }
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onSlide(this, state, currentHeight);
            }
            if (callback != null) {
                callback.onSlide(this, state, currentHeight);
            }
        }
    }

    public void setBottomSheetCallback(@NonNull BottomSheetCallback callback) {
        this.callback = callback;
    }

    /**
     * Duplicates are ignored, so each listener is notified once per change.
     */
    private void addCallback(@NonNull BottomSheetCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "d24819f8aaf538f7bb08882c22db2985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "d24819f8aaf538f7bb08882c22db2985");
            return;
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    private void removeCallback(@NonNull BottomSheetCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "d26321836a2a8e80535c3ded17511fac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "d26321836a2a8e80535c3ded17511fac");
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * Advances the helper's animation on every frame; this method and SettleRunnable both call
     * continueSettling while a settle runs.
     */
    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, 0);
    }

    /**
     * Accepts only touch-driven (type 0) nested scrolls, and only while dragging is allowed;
     * clearing needsSettle starts each scroll with no settle pending.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        if (type != 0) {
            return false;
        }
        if (dragEnabled) {
            needsSettle = false;
            // only vertical nested scrolling is handled
            return (axes & 2) != 0;
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, 0);
    }

    /**
     * Runs before the descendant scrolls, so the sheet takes its share of dy first and reports it
     * in consumed[1].
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // non-touch (fling) pre-scrolls are ignored
        if (type != 1) {
            nestedScrollInProgress = true;
            consumeNestedScroll(target, dy, consumed);
        }
    }

    /**
     * Nothing is done after the descendant scrolls; all sheet movement happens in the pre-scroll.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    /**
     * With both half-expanded flags on, each added child is tagged under
     * Constants.INSPECT_VIEW_KEY.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (halfExpandedEnabled && halfExpandedFFPEnabled && child != null) {
            child.setTag(Constants.INSPECT_VIEW_KEY, "ffp_inspect_view");
        }
    }

    /**
     * Hooks post-gesture scrolling of the touched descendant. A ScrollView gets a scroll-change
     * listener when its fling option is on and the platform is at API 23 or later, where
     * setOnScrollChangeListener exists. Otherwise a RecyclerView has the shared listener removed
     * and, if its option is on, added back, so repeated touches never register it twice.
     */
    private void updateScrollListener(@NonNull final View scrollView) {
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false, "f5497ac91ee60ad27eefabe1814fe9d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, false, "f5497ac91ee60ad27eefabe1814fe9d7");
            return;
        }
        if (!nestedScrollViewFlingEnabled || !(scrollView instanceof ScrollView) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (scrollView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) scrollView;
                recyclerView.removeOnScrollListener(scrollListener);
                if (nestedRecyclerViewFlingEnabled) {
                    recyclerView.addOnScrollListener(scrollListener);
                }
            }
            return;
        }
        final ScrollView sv = (ScrollView) scrollView;
        // setOnScrollChangeListener replaces any earlier listener, so each ScrollView keeps a
        // single one.
        sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollChange(View scrollChangeView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.isSupport(new Object[]{scrollChangeView, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "5a3389d26149d6951589681c254f7cb1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{scrollChangeView, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "5a3389d26149d6951589681c254f7cb1");
                    return;
                }
                View child = getChild();
                // A positive dy means the content scrolled toward its end.
                int dy = scrollY - oldScrollY;
                // moves the sheet with a fling that continues after the nested scroll ended
                if (!nestedScrollInProgress && dragEnabled && child != null && child.getTop() > 0) {
                    consumeNestedScroll(scrollView, dy, null);
                }
            }
        });
    }

    /**
     * Moves the sheet by a nested scroll delta and records the amount taken in consumed[1] when an
     * array is given. A positive dy grows the sheet to fully open before the content may scroll; a
     * negative dy shrinks it only once the target can no longer scroll up. With a 1000 px view,
     * height 900 and dy 250, the sheet takes 100, reaches 1000 and turns EXPANDED, leaving 150 to
     * the content.
     */
    private void consumeNestedScroll(@NonNull View target, int dy, int[] consumed) {
        int consumeHeight;
        if (PatchProxy.isSupport(new Object[]{target, new Integer(dy), consumed}, this, changeQuickRedirect, false, "93a33ac02e06ec3dee9a5ef6c87e0f43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, new Integer(dy), consumed}, this, changeQuickRedirect, false, "93a33ac02e06ec3dee9a5ef6c87e0f43");
            return;
        }
        if (dy > 0) {
            if (currentHeight < getHeight()) {
                int consumeY = Math.min(getHeight() - currentHeight, dy);
                View child = getChild();
                if (child != null) {
                    // The child moves opposite to the height change: growing by consumeY lifts its
                    // top by the same amount.
                    ViewCompat.offsetTopAndBottom(child, -consumeY);
                    scrollState = SCROLL_STATE_SETTLING;
                }
                int currentHeight2 = currentHeight + consumeY;
                // State is set before height so that onSlide sees the state that matches the new
                // height.
                setStateInternal(currentHeight2 >= getHeight() ? STATE_EXPANDED : STATE_DRAGGING);
                setCurrentHeightInternal(currentHeight2);
                if (consumeY > 0) {
                    needsSettle = state == STATE_DRAGGING;
                }
                if (consumed != null) {
                    consumed[1] = consumeY;
                }
            }
        } else if (dy < 0 && !NestedScrollUtils.canViewScrollVertically(target, -1, recyclerViewCanScrollOptEnabled) && currentHeight > 0) {
            // The shrink never goes past zero: height 300 with dy -500 takes only -300 and ends
            // HIDDEN.
            int consumeY2 = Math.max(-currentHeight, dy);
            View child2 = getChild();
            if (child2 != null) {
                ViewCompat.offsetTopAndBottom(child2, -consumeY2);
                scrollState = SCROLL_STATE_SETTLING;
            }
            int currentHeight3 = currentHeight + consumeY2;
            if (currentHeight3 <= 0) {
                consumeHeight = STATE_HIDDEN;
            } else {
                consumeHeight = STATE_DRAGGING;
            }
            setStateInternal(consumeHeight);
            setCurrentHeightInternal(currentHeight3);
            // A partial move leaves the sheet between resting points, so onStopNestedScroll will
            // settle it.
            needsSettle = state == STATE_DRAGGING;
            if (consumed != null) {
                consumed[1] = consumeY2;
            }
        }
    }

    /**
     * Claims the fling of the scrolling descendant, keeping the descendant from flinging, while
     * the sheet is not expanded and the fling either heads toward the content end or the content
     * is already at its top. Returns false when no scrolling descendant is found.
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        View scrollingChild = getScrollingChild();
        if (scrollingChild != null) {
            return target == scrollingChild && state != STATE_EXPANDED && (velocityY > 0.0f || !NestedScrollUtils.canViewScrollVertically(target, -1, recyclerViewCanScrollOptEnabled));
        } else {
            return false;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, 0);
    }

    /**
     * Ends a nested scroll and reopens the fling listeners. A fully open sheet with scrollable
     * content stays expanded; a sheet left mid-drag settles using the vertical touch velocity.
     */
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        nestedScrollInProgress = false;
        if (scrollState == SCROLL_STATE_SETTLING) {
            scrollState = SCROLL_STATE_IDLE;
        }
        if (getHeight() > 0 && currentHeight >= getHeight() && (NestedScrollUtils.canViewScrollVertically(target, -1, recyclerViewCanScrollOptEnabled) || NestedScrollUtils.canViewScrollVertically(target, 1, recyclerViewCanScrollOptEnabled))) {
            setStateInternal(STATE_EXPANDED);
        } else if (needsSettle) {
            settleTo(targetStateForAxisVelocity(false), false);
            needsSettle = false;
        }
    }

    /**
     * Sees every event before the children do: a touch down clears the per-gesture state, each
     * move updates scrollDirection, and all events feed the velocity tracker.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case 0:
                resetTouchState();
                dispatchLastX = (int) event.getX();
                dispatchLastY = (int) event.getY();
                break;
            case 2:
                int currentX = (int) event.getX();
                int currentY = (int) event.getY();
                int dx = currentX - dispatchLastX;
                int dy = currentY - dispatchLastY;
                dispatchLastX = currentX;
                dispatchLastY = currentY;
                // track the direction of mainly vertical moves
                if (Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0) {
                        // A downward finger move (positive dy) records DIRECTION_UP, the sign
                        // canScrollVertically uses for the top of the content.
                        scrollDirection = DIRECTION_UP;
                        break;
                    } else {
                        scrollDirection = DIRECTION_DOWN;
                        break;
                    }
                }
                break;
        }
        // The tracker is rebuilt after resetTouchState recycles it on touch down, so it never
        // spans two gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * At touch down, and outside any settle, classifies the touch. A touch on the mask is
     * intercepted at once and marks pendingMaskClose; a touch on the scrolling descendant records
     * the pointer and hooks the fling listeners. A move may intercept for a horizontal drag, and
     * otherwise the ViewDragHelper decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case 0:
                scrollState = SCROLL_STATE_IDLE;
                horizontalDragStarted = false;
                scrollChildTouched = false;
                pendingMaskClose = false;
                downX = (int) event.getX();
                lastX = downX;
                downY = (int) event.getY();
                lastY = downY;
                // During a settle the touch is not classified, so it neither closes the sheet
                // through the mask nor marks the scrolling descendant.
                if (state != STATE_SETTLING) {
                    View scrollingChild = getScrollingChild();
                    if (scrollingChild == null || !isPointInside(scrollingChild, downX, downY)) {
                        if (maskClosable) {
                            if (maskClosableOptEnabled) {
                                // only a touch outside the content counts as a touch on the mask
                                View innerView = getChild();
                                if (innerView != null && !isPointInside(innerView, downX, downY)) {
                                    pendingMaskClose = true;
                                    return true;
                                }
                            } else {
                                // Without the refined check, any touch outside the scrolling
                                // descendant counts as a mask touch, even one on the sheet
                                // content.
                                pendingMaskClose = true;
                                return true;
                            }
                        }
                    } else {
                        activePointerId = event.getPointerId(event.getActionIndex());
                        scrollChildTouched = true;
                        updateScrollListener(scrollingChild);
                        b.b(TAG, "findNestedScrollingChild target:" + (scrollingChild != null ? scrollingChild.getClass().getSimpleName() : "null!") + ", height:" + (scrollingChild != null ? scrollingChild.getHeight() : 0));
                        b.b(TAG, String.format("ACTION_DOWN ViewGroupUtils.canScrollVertically(scrollingChild, -1/1):%s/%s", new Object[]{Boolean.valueOf(NestedScrollUtils.canViewScrollVertically(scrollingChild, -1, recyclerViewCanScrollOptEnabled)), Boolean.valueOf(NestedScrollUtils.canViewScrollVertically(scrollingChild, 1, recyclerViewCanScrollOptEnabled))}));
                        break;
                    }
                }
                break;
            case 1:
            case 3:
                scrollState = SCROLL_STATE_IDLE;
                horizontalDragStarted = false;
                scrollChildTouched = false;
                pendingMaskClose = false;
                // Resetting to -1 keeps later capture checks from matching a pointer that has
                // lifted.
                activePointerId = -1;
                break;
            case 2:
                if (shouldInterceptHorizontal(event)) {
                    return true;
                }
                break;
        }
        return dragHelper != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    /**
     * Clears per-gesture state at touch down, including the cached descendant and core view, and
     * recomputes dragEnabled from dragMode and the current state.
     */
    private void resetTouchState() {
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        scrollingChildRef = null;
        coreViewRef = null;
        scrollDirection = DIRECTION_NONE;
        updateDragEnabled();
    }

    private void updateDragEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28f0f7618da3a9f7043538d86430d4ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28f0f7618da3a9f7043538d86430d4ac");
            return;
        }
        // dragMode 0 is DRAG_MODE_NONE and 2 is DRAG_MODE_WHEN_NOT_EXPANDED; any other value,
        // DRAG_MODE_ALWAYS included, allows dragging.
        switch (dragMode) {
            case 0:
                dragEnabled = false;
                return;
            case 2:
                dragEnabled = state != STATE_EXPANDED;
                return;
            default:
                dragEnabled = true;
                return;
        }
    }

    /**
     * Reports true once a horizontal drag is under way. Only a rightward move can start one, and
     * only from rest in a half-expanded or expanded sheet: deltaX 20, deltaY 5 and touch slop 16
     * set horizontalDragStarted but still return false for this move.
     */
    private boolean isHorizontalDrag(int deltaX, int deltaY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(deltaX), new Integer(deltaY)}, this, changeQuickRedirect, false, "dd6151b23b367f5793f1ed76650a33e8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(deltaX), new Integer(deltaY)}, this, changeQuickRedirect, false, "dd6151b23b367f5793f1ed76650a33e8")).booleanValue();
        } else if (!horizontalDragEnabled) {
            return false;
        } else {
            if (scrollState == SCROLL_STATE_DRAGGING || horizontalDragStarted) {
                return true;
            }
            // a rightward move past the touch slop starts a horizontal drag on the next move
            if (scrollState == SCROLL_STATE_IDLE && (state == STATE_HALF_EXPANDED || state == STATE_EXPANDED) && deltaX > 0 && deltaX > Math.abs(deltaY) && deltaX > touchSlop) {
                horizontalDragStarted = true;
            }
            return false;
        }
    }

    /**
     * Deltas are measured from the touch-down point, so the slop test uses the total displacement
     * of the gesture.
     */
    private boolean shouldInterceptHorizontal(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d4d00fe2f8ffc95c29b1224d91903efb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d4d00fe2f8ffc95c29b1224d91903efb")).booleanValue();
        } else if (event.getActionMasked() != 2) {
            return false;
        } else {
            int deltaX = ((int) event.getX()) - downX;
            if ((state == STATE_HALF_EXPANDED || state == STATE_EXPANDED) && isHorizontalDrag(deltaX, ((int) event.getY()) - downY)) {
                scrollState = SCROLL_STATE_DRAGGING;
                return true;
            }
            return false;
        }
    }

    /**
     * Handles the mask tap and horizontal drags and hands all other events to the ViewDragHelper.
     * Returning true only while DRAGGING keeps the event stream while a vertical drag is active.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        switch (event.getActionMasked()) {
            case 1:
                // A tap on the mask closes the sheet only from HALF_EXPANDED; ACTION_UP then falls
                // through into the cancel handling.
                if (maskClosable && pendingMaskClose && state == STATE_HALF_EXPANDED) {
                    close(true);
                }
            case 3:
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    settleOnRelease();
                }
                scrollState = SCROLL_STATE_IDLE;
                break;
            case 2:
                int currentX = (int) event.getX();
                int currentY = (int) event.getY();
                int dx = currentX - lastX;
                int dy = currentY - lastY;
                lastX = currentX;
                lastY = currentY;
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    // a horizontal drag moves the sheet vertically, scaled by the screen ratio
                    scrollContentBy(-((int) (((float) dx) * scaleRatio)));
                    return true;
                }
                break;
        }
        // While a mask tap is pending in the half-expanded state, this method consumes the whole
        // gesture and the drag helper never sees it.
        if (maskClosable && pendingMaskClose && state == STATE_HALF_EXPANDED) {
            return true;
        }
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        return state == STATE_DRAGGING;
    }

    /**
     * Chooses a resting state after a horizontal drag, based on the horizontal velocity. A
     * half-expanded result after resting expanded becomes HIDDEN, so a horizontal swipe from the
     * full sheet closes it. A sheet that is fully open and laid out simply stays expanded.
     */
    private void settleOnRelease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b251890c1969c4bd92df59f8b3464291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b251890c1969c4bd92df59f8b3464291");
            return;
        }
        if (getHeight() <= 0 || currentHeight < getHeight()) {
            int targetState = targetStateForAxisVelocity(true);
            if (targetState == STATE_HALF_EXPANDED && lastSettledState == STATE_EXPANDED) {
                targetState = STATE_HIDDEN;
            }
            settleTo(targetState, false);
            return;
        }
        setStateInternal(STATE_EXPANDED);
    }

    /**
     * Horizontal-drag version of the nested move, with the same clamping and state updates. It
     * keeps scrollState at DRAGGING, ignores whether the content can scroll and returns the amount
     * applied, which is 0 at either limit.
     */
    private int scrollContentBy(int dy) {
        int newHeight;
        if (PatchProxy.isSupport(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, "f2ef36ea3f9a22b95722fe2311d5c3ae", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dy)}, this, changeQuickRedirect, false, "f2ef36ea3f9a22b95722fe2311d5c3ae")).intValue();
        }
        if (dy > 0) {
            if (currentHeight < getHeight()) {
                int consumeY = Math.min(getHeight() - currentHeight, dy);
                View child = getChild();
                if (child != null) {
                    ViewCompat.offsetTopAndBottom(child, -consumeY);
                    scrollState = SCROLL_STATE_DRAGGING;
                }
                int currentHeight2 = currentHeight + consumeY;
                setStateInternal(currentHeight2 >= getHeight() ? STATE_EXPANDED : STATE_DRAGGING);
                setCurrentHeightInternal(currentHeight2);
                return consumeY;
            }
        } else if (dy < 0 && currentHeight > 0) {
            int consumeY2 = Math.max(-currentHeight, dy);
            View child2 = getChild();
            if (child2 != null) {
                ViewCompat.offsetTopAndBottom(child2, -consumeY2);
                scrollState = SCROLL_STATE_DRAGGING;
            }
            int currentHeight3 = currentHeight + consumeY2;
            if (currentHeight3 <= 0) {
                newHeight = STATE_HIDDEN;
            } else {
                newHeight = STATE_DRAGGING;
            }
            setStateInternal(newHeight);
            setCurrentHeightInternal(currentHeight3);
            return consumeY2;
        }
        return 0;
    }

    /**
     * Uses the horizontal velocity for horizontal drags and the vertical one otherwise.
     */
    private int targetStateForAxisVelocity(boolean hasXVelocity) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasXVelocity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "31361e40666c8e08e00f52642d86f12b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(hasXVelocity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "31361e40666c8e08e00f52642d86f12b")).intValue();
        }
        return computeTargetState(hasXVelocity ? getXVelocity() : getYVelocity());
    }

    /**
     * Picks a resting state from the release velocity and currentHeight. A speed above the
     * helper's minimum counts as a fling, and slower releases compare currentHeight with
     * thresholds. For a slow release with half-expanded enabled, from a non-expanded rest, a 1000
     * px view, half height 400 and ratio 0.85: 300 is below 340 and hides, 500 is below the
     * midpoint 700 and goes half-expanded, and 800 expands.
     */
    private int computeTargetState(float velocity) {
        if (PatchProxy.isSupport(new Object[]{new Float(velocity)}, this, changeQuickRedirect, false, "9175a1e9d74ef9db25025bf1b43a52ac", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(velocity)}, this, changeQuickRedirect, false, "9175a1e9d74ef9db25025bf1b43a52ac")).intValue();
        }
        float escapeVelocity = dragHelper.getMinVelocity();
        if (Math.abs(velocity) > escapeVelocity) {
            // fling: a positive velocity moves the sheet down
            if (velocity > 0.0f) {
                if (halfExpandedEnabled && getHalfExpandedHeight() < getHeight() && dragToHalfExpandedEnabled) {
                    if (currentHeight > getHalfExpandedHeight()) {
                        return STATE_HALF_EXPANDED;
                    }
                    // A downward fling from below the half height closes the sheet when it is very
                    // fast (over 25 times the minimum), more than a fixed u.a offset under the
                    // half height, or at or under closeHeightRatio of it; otherwise the sheet
                    // stops half-expanded.
                    return (velocity > 25.0f * escapeVelocity || currentHeight < getHalfExpandedHeight() - u.a(getContext(), 100.0f) || currentHeight <= getHalfExpandedHeight() * closeHeightRatio) ? STATE_HIDDEN : STATE_HALF_EXPANDED;
                }
                return STATE_HIDDEN;
            }
            // An upward fling expands the sheet unless half-expanded is active and the sheet is at
            // or under the half height. There it stops half-expanded when drag-to-half is on; with
            // it off, it stops half-expanded only if it last rested half-expanded and is below the
            // half height.
            return (!halfExpandedEnabled || getHalfExpandedHeight() >= getHeight() || currentHeight > getHalfExpandedHeight()) ? STATE_EXPANDED : (dragToHalfExpandedEnabled) ? STATE_HALF_EXPANDED : (lastSettledState == STATE_HALF_EXPANDED && currentHeight < getHalfExpandedHeight() ? STATE_HALF_EXPANDED : STATE_EXPANDED);
        } else if (halfExpandedEnabled && getHalfExpandedHeight() < getHeight()) {
            // From a sheet that rested expanded with drag-to-half off, the half stop is skipped
            // and only the expanded close ratio applies.
            if (lastSettledState != STATE_EXPANDED || dragToHalfExpandedEnabled) {
                if (((float) currentHeight) < ((float) getHalfExpandedHeight()) * closeHeightRatio) {
                    return STATE_HIDDEN;
                }
                if (currentHeight < (getHalfExpandedHeight() + getHeight()) / 2) {
                    return STATE_HALF_EXPANDED;
                }
            } else if (((float) currentHeight) < ((float) getHeight()) * getExpandedCloseHeightRatio()) {
                return STATE_HIDDEN;
            }
            return STATE_EXPANDED;
        } else if (((float) currentHeight) < ((float) getHeight()) * getExpandedCloseHeightRatio()) {
            return STATE_HIDDEN;
        } else {
            return STATE_EXPANDED;
        }
    }

    /**
     * Velocity of the active pointer in pixels per second, capped at maxFlingVelocity; 0 when no
     * tracker exists.
     */
    private float getYVelocity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a881e79792e82fd5f4a8ebe726f8a9be", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a881e79792e82fd5f4a8ebe726f8a9be")).floatValue();
        }
        if (velocityTracker == null) {
            return 0.0f;
        }
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return velocityTracker.getYVelocity(activePointerId);
    }

    private float getXVelocity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "419646f7c1fc60aa1bcd6cc6a696bbae", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "419646f7c1fc60aa1bcd6cc6a696bbae")).floatValue();
        }
        if (velocityTracker == null) {
            return 0.0f;
        }
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return velocityTracker.getXVelocity(activePointerId);
    }

    /**
     * Animates the child toward the top offset of targetState. Half-expanded sits at the view
     * height minus the half height (1000 - 400 = 600), hidden sits at the view height, and any
     * other state at 0. byDrag uses settleCapturedViewAt, which needs a captured view; other
     * callers use smoothSlideViewTo. Without a child nothing happens.
     */
    private void settleTo(int targetState, boolean byDrag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(targetState), new Byte(byDrag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "56d83e50f6582235d9fbddb2f966f879", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(targetState), new Byte(byDrag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "56d83e50f6582235d9fbddb2f966f879");
            return;
        }
        int targetY;
        View child = getChild();
        if (child != null) {
            if (targetState == STATE_HALF_EXPANDED) {
                int halfExpandedHeight = getHalfExpandedHeight();
                targetY = getHeight() - halfExpandedHeight;
            } else if (targetState == STATE_HIDDEN) {
                targetY = getHeight();
            } else {
                targetY = 0;
            }
            boolean settled = false;
            if (byDrag) {
                settled = dragHelper.settleCapturedViewAt(child.getLeft(), targetY);
            } else {
                settled = dragHelper.smoothSlideViewTo(child, child.getLeft(), targetY);
            }
            // A false result means the child is already in place, so the target state applies at
            // once.
            if (settled) {
                setStateInternal(STATE_SETTLING);
                if (settleRunnable == null) {
                    settleRunnable = new SettleRunnable(child, targetState);
                }
                if (!settleRunnable.settling) {
                    settleRunnable.targetState = targetState;
                    ViewCompat.postOnAnimation(child, settleRunnable);
                    settleRunnable.settling = true;
                } else {
                    settleRunnable.targetState = targetState;
                }
            } else {
                setStateInternal(targetState);
            }
        }
    }

    /**
     * Hit-tests with a pooled rect that the finally block returns to the pool.
     */
    private boolean isPointInside(View view, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "e52a68cec251d109b4fae3c9f280d8ad", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "e52a68cec251d109b4fae3c9f280d8ad")).booleanValue();
        }
        Rect rect = acquireRect();
        getDescendantRect(view, rect);
        try {
            return rect.contains(x, y);
        } finally {
            releaseRect(rect);
        }
    }

    /**
     * Fills rect with the bounds of view as computed by NestedScrollUtils.computeViewRect, passing
     * this view as the reference.
     */
    private void getDescendantRect(View view, Rect rect) {
        if (PatchProxy.isSupport(new Object[]{view, rect}, this, changeQuickRedirect, false, "20b739af10b995f47e35a177f403e058", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, rect}, this, changeQuickRedirect, false, "20b739af10b995f47e35a177f403e058");
            return;
        }
        NestedScrollUtils.computeViewRect(this, view, rect);
    }

    /**
     * Outside a React context and in auto-fit mode, the child is measured to exactly the visible
     * height, never less than the auto-fit minimum, with its width following its layout params.
     * Every other case uses FrameLayout measuring.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInReactContext() || heightMode != HEIGHT_MODE_AUTO_FIT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        View child = getChild();
        if (child != null) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width), MeasureSpec.makeMeasureSpec(Math.max(getMinHeightForAutoFit(), currentHeight), View.MeasureSpec.EXACTLY));
        }
    }

    /**
     * After FrameLayout places the child, a resting sheet's height is re-synced with the current
     * view size, so size changes and non-animated show calls land at the right height; the child
     * is then moved to its sheet position.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (state == STATE_EXPANDED) {
            setCurrentHeightInternal(getHeight());
        } else if (state == STATE_HALF_EXPANDED) {
            setCurrentHeightInternal(getHalfExpandedHeight());
        }
        layoutContent(false);
    }

    /**
     * Places the child with its top at the view height minus currentHeight (1000 - 400 puts it at
     * 600), unless onlyMeasureFit asks only for the auto-fit resize.
     */
    private void layoutContent(boolean onlyMeasureFit) {
        if (PatchProxy.isSupport(new Object[]{new Byte(onlyMeasureFit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7d84afe68b4368740c142021551f4a31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(onlyMeasureFit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7d84afe68b4368740c142021551f4a31");
            return;
        }
        View child = getChild();
        if (child != null) {
            if (!onlyMeasureFit) {
                int contentTop = getHeight() - currentHeight;
                child.layout(child.getLeft(), contentTop, child.getLeft() + child.getMeasuredWidth(), child.getMeasuredHeight() + contentTop);
            }
            if (getContext() instanceof ReactContext) {
                if (heightMode == HEIGHT_MODE_AUTO_FIT) {
                    // resize the core view so the content fits the visible height
                    View coreView = getCoreView();
                    if (coreView != null) {
                        if (coreView.getParent() instanceof ViewGroup) {
                            // The core view gets the visible height minus its own offset inside
                            // the child, so its bottom meets this view's bottom edge: a height of
                            // 600 with the core view 80 below the child's top gives 520.
                            coreView.measure(MeasureSpec.makeMeasureSpec(coreView.getWidth(), View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.max(getMinHeightForAutoFit(), currentHeight) - offsetToAncestor(child, coreView), View.MeasureSpec.EXACTLY));
                            coreView.layout(coreView.getLeft(), coreView.getTop(), coreView.getRight(), coreView.getTop() + coreView.getMeasuredHeight());
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums getTop() of view and of each parent up to, but not including, ancestor; if ancestor is
     * never reached, the walk stops at the first parent that is not a ViewGroup.
     */
    private static int offsetToAncestor(View ancestor, View view) {
        if (PatchProxy.isSupport(new Object[]{ancestor, view}, null, changeQuickRedirect, true, "cc25d39f6c369bb2611f84dc2b181010", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{ancestor, view}, null, changeQuickRedirect, true, "cc25d39f6c369bb2611f84dc2b181010")).intValue();
        } else if (view == ancestor) {
            return 0;
        } else {
            int offset = view.getTop();
            if (view.getParent() instanceof ViewGroup) {
                return offset + offsetToAncestor(ancestor, (View) view.getParent());
            }
            return offset;
        }
    }

    /**
     * The sheet moves only its first child; the sheet logic ignores any further children.
     */
    private View getChild() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "289545a38705ab5e9393d2226bdaad75", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "289545a38705ab5e9393d2226bdaad75");
        } else if (getChildCount() <= 0) {
            return null;
        } else {
            return getChildAt(0);
        }
    }

    /**
     * Returns the cached scrolling descendant or searches the first child for one. When that
     * search finds none, setupScrollView prepares the ScrollViews and WebViews in the tree and the
     * search runs again; a hit stays cached until the next touch down.
     */
    private View getScrollingChild() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c3b926f4a147484bc5f12752644e1f1", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c3b926f4a147484bc5f12752644e1f1");
        }
        View scrollingChild = scrollingChildRef != null ? scrollingChildRef.get() : null;
        if (scrollingChild == null && getChildCount() > 0) {
            View child = getChildAt(0);
            if (NestedScrollUtils.findNestedScrollingChild(child) == null) {
                setupScrollView(child);
            }
            scrollingChild = NestedScrollUtils.findNestedScrollingChild(child);
            if (scrollingChild != null) {
                scrollingChildRef = new WeakReference<>(scrollingChild);
            }
        }
        return scrollingChild;
    }

    /**
     * Depth-first walk that stops at the first ScrollView or WebView in each branch, turning on
     * nested scrolling for ScrollViews from API 21 and tagging WebViews under R.id.react_test_id.
     */
    private void setupScrollView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "727abbecaac1676e2eaa4a6f99efae2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "727abbecaac1676e2eaa4a6f99efae2e");
            return;
        }
        if (view != null) {
            if (view instanceof ScrollView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setNestedScrollingEnabled(true);
                }
            } else if (view instanceof WebView) {
                view.setTag(R.id.react_test_id, "nestedscroll.target");
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    setupScrollView(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Returns the cached core view or looks one up in the first child; both a match found by
     * findCoreView and the single-child fallback are cached.
     */
    private View getCoreView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e95bb36a03180705fec97874d72626c0", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e95bb36a03180705fec97874d72626c0");
        }
        View coreView = coreViewRef != null ? coreViewRef.get() : null;
        if (coreView == null && getChildCount() > 0) {
            View parent = getChildAt(0);
            coreView = findCoreView(parent);
            if (coreView != null) {
                coreViewRef = new WeakReference<>(coreView);
            } else if (parent != null && getChildCount() <= 1) {
                // a single child without a marked core view serves as the core view
                coreViewRef = new WeakReference<>(parent);
                return parent;
            }
        }
        return coreView;
    }

    /**
     * Depth-first preorder search: the first view that implements BottomSheetListener or carries
     * CORE_VIEW_TAG wins.
     */
    private View findCoreView(View parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "cef44d119e2a51cf031ed58f81e9cdf0", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "cef44d119e2a51cf031ed58f81e9cdf0");
        } else if (parent instanceof BottomSheetListener) {
            return parent;
        } else {
            if (CORE_VIEW_TAG.equals(parent.getContentDescription())) {
                return parent;
            }
            if (!(parent instanceof ViewGroup)) {
                return null;
            }
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View ret = findCoreView(group.getChildAt(i));
                if (ret != null) {
                    return ret;
                }
            }
            return null;
        }
    }

    private boolean isInReactContext() {
        return getContext() instanceof ReactContext;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollDirection {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DragMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DragState {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface HeightMode {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    static {
        Paladin.record(6271562476077931443L);
        // Synchronized pool that holds up to 12 spare rects for acquireRect and releaseRect.
        RECT_POOL = new Pools.SynchronizedPool<>(12);
    }
}
