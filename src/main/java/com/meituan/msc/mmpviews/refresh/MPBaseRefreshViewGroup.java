/*
 * Implements pull-to-refresh for a container whose content is shifted through the abstract
 * setContentOffset, where a negative getRefScrollY means the header area above the content is
 * showing. Finger movement arrives either through classic touch interception
 * (onInterceptTouchEvent then onTouchEvent) or through the nested-scrolling callbacks from a
 * scrolling child. Both paths feed moveContent, which turns drag distance into an offset, and both
 * end in onFingerRelease, which settles the offset and fires a refresh, stop or settle event.
 * Shared flags (dragging, refreshing, nestedInProgress, pullDistance) keep the two paths from
 * acting on the same gesture, and ScrollAnimator animates the offset to its resting place.
 */
package com.meituan.msc.mmpviews.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;

import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.mmpviews.shell.background.ColorParser;
import com.meituan.msc.mmpviews.util.ViewEventNames;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventDispatcher;

public abstract class MPBaseRefreshViewGroup extends MPBaseViewGroup implements NestedScrollingParent2, NestedScrollingChild2, Refresher {

    public static final int DEFAULT_THRESHOLD = 45;
    public static final float SCROLL_RATIO = 0.5f;
    public static final float MIN_PULL_RATIO = 0.3f;

    public RefreshStyleHandler indicator;
    public String indicatorStyle;
    public boolean supportRefresh = false;
    public boolean refresherEnabled = false;
    /**
     * downY is where the gesture went down, lastY the latest finger position, and anchorY the
     * position where dragging began, so the drag is measured from there rather than from the down
     * point.
     */
    public float downY, lastY, anchorY;
    public boolean dragging;
    public ScrollAnimator scroller = null;
    /**
     * Reused scratch buffer passed to dispatchNestedPreScroll, so no array is allocated on each
     * nested pre-scroll.
     */
    public final int[] consumedOffset = new int[2];
    public int refreshThreshold = DensityUtil2.dp2px(DEFAULT_THRESHOLD);
    public int backgroundColor = Color.TRANSPARENT;
    public boolean refreshFixEnabled = false;

    /**
     * Running nested-scroll drag total in touch pixels for the current nested gesture: negative
     * while pulling the header down, positive while pushing it back up during a refresh; reset on
     * accept and on stop.
     */
    public float pullDistance;
    public boolean limitedRefreshScroll;
    public boolean scrollHandled;
    public boolean nestedInProgress;
    public boolean enableNested = true;
    public boolean refreshing;
    public final NestedScrollingParentHelper parentHelper;
    public final NestedScrollingChildHelper childHelper;
    /**
     * Built from refreshThreshold, so it relies on that field being initialised above; onLayout
     * later resets its range when limited scrolling is on.
     */
    public final OffsetCurve pullResistance = new OffsetCurve(refreshThreshold, refreshThreshold * 2f);
    public boolean refreshEventEnabled;

    public abstract View getDragView();

    public abstract void setContentOffset(int x, int y);

    public abstract int getRefScrollY();

    public abstract View getTargetView();

    public MPBaseRefreshViewGroup(Context context) {
        super(context);
        // The feature flags are read only from a ReactContext; with any other context they keep
        // their field defaults.
        if (context instanceof ReactContext) {
            ReactContext reactContext = (ReactContext) context;
            refreshEventEnabled = ViewEventNames.isAlignmentDisabled(reactContext, "RefreshEvent");
            refreshFixEnabled = reactContext.getRuntimeDelegate().enableRefreshFix();
            limitedRefreshScroll = reactContext.getRuntimeDelegate().enableLimitedRefreshScroll();
        }
        // Both helpers must exist before setNestedScrollingEnabled below, because that override
        // delegates to childHelper.
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (limitedRefreshScroll) {
            pullResistance.setStart(refreshThreshold);
            int height = b - t;
            // The curve ends at 30% of the view height but never below the threshold and never
            // above the full height. Example: height 1000 and threshold 135 gives end 300; height
            // 300 gives max(135, 90) = 135.
            pullResistance.setEnd(Math.min(height, Math.max(refreshThreshold, height * MIN_PULL_RATIO)));
        }
    }

    public void setEnableNested(boolean enableNested) {
        this.enableNested = enableNested;
        setNestedScrollingEnabled(enableNested);
    }

    /**
     * Only a change of state acts: moving to refreshing animates the content down to the threshold
     * and fires the trigger event; moving back animates to zero and fires the stop event.
     */
    private void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) {
            return;
        }
        if (refreshing) {
            animateTo(Math.round(-getRefreshThreshold()));
            triggerRefresh();
        } else {
            animateTo(0);
            stopRefreshing();
        }
        this.refreshing = refreshing;
    }

    private int getRefreshThreshold() {
        return refreshThreshold;
    }

    /**
     * Inverse of the mapping in moveContent: converts the current content offset back into finger
     * drag distance. Without limited scrolling an offset of -100 gives -100 / 0.5 = -200.
     */
    private int getDragScrollY() {
        if (limitedRefreshScroll) {
            return Math.round(pullResistance.dragDistanceFor(getRefScrollY()));
        }
        return Math.round(getRefScrollY() / SCROLL_RATIO);
    }

    public void setSupoortRefresh(boolean supportRefresh) {
        this.supportRefresh = supportRefresh;
    }

    /**
     * Both the support flag and the enabled flag must be set before any touch or nested path
     * reacts.
     */
    public final boolean canRefresh() {
        return supportRefresh && refresherEnabled;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When refresh is on and the inner view is a pre-Lollipop AbsListView or does not take
        // part in nested scrolling, the child's request to disallow interception is dropped, so
        // this view can still take over a downward pull at the top.
        boolean allowToIntercept = canRefresh() && // refresh is enabled
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && getTargetView() instanceof AbsListView // inner scrollerview is an AbsListView on Android API < 21
                        || getTargetView() != null && !ViewCompat.isNestedScrollingEnabled(getTargetView()));
        // or target view does not support nested scrolling
        if (allowToIntercept) {
            // ignore requests from the child to disallow intercept
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Skipped while a nested scroll is running, and while refreshing over a nested-capable
        // target, because the nested callbacks handle those gestures.
        if (canRefresh() && !nestedInProgress && !(refreshing && getTargetView() != null && ViewCompat.isNestedScrollingEnabled(getTargetView()))) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    lastY = downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    float dy = y - downY;
                    final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Dragging starts only for a downward move past the touch slop (dy >= 1
                    // excludes upward moves) while the target cannot scroll further up; anchorY is
                    // fixed on the first such move so the offset starts from zero instead of
                    // jumping by the slop.
                    if (Math.abs(dy) > touchSlop && dy >= 1 && !canScrollUp()) {
                        if (!dragging) {
                            anchorY = y;
                        }
                        lastY = y;
                        dragging = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            // Returning true steals the rest of the gesture from the child; while refreshing every
            // event in the stream is taken.
            return dragging || refreshing;
        }
        return false;
    }

    private boolean canScrollUp() {
        final View dragView = getTargetView();
        if (dragView != null) {
            return dragView.canScrollVertically(-1);
        }
        // With no target view this reports true, which blocks starting a pull.
        return true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        TouchMoveAspect.onTouchMove(this, ev);
        // The guard matches onInterceptTouchEvent; when it passes every event is consumed, even
        // ones that do not move the content.
        if (canRefresh() && !nestedInProgress && !(refreshing && getTargetView() != null && ViewCompat.isNestedScrollingEnabled(getTargetView()))) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    anchorY = lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    if (dragging || refreshing) {
                        lastY = y;
                        // anchorY - lastY is negative when the finger has moved down. Example: 200
                        // px down gives -200, which moveContent halves to an offset of -100
                        // without limited scrolling.
                        moveContent(anchorY - lastY, false);
                        dragging = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release logic runs only if a drag actually happened, so a plain tap does not
                    // settle or refresh.
                    if (dragging) {
                        dragging = false;
                        onFingerRelease();
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    // Nested Scroll implements ======================================================================

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        if (!enableNested) {
            return false;
        }
        // accept nest scroll on Y-axis
        return !refreshFixEnabled && canRefresh() && type == ViewCompat.TYPE_TOUCH && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // Starts its own nested scroll as a child, so movement this view does not consume can be
        // forwarded to an outer nested parent.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type);
        pullDistance = 0;
        scrollHandled = false;
        nestedInProgress = true;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            dispatchNestedPreScroll(dx, dy, consumed, null, type); // FLING type
            return;
        }
        // When the header was pulled down (pullDistance < 0) and the finger moves up, this view
        // consumes the upward scroll until the header is closed. Example: pullDistance -50 and dy
        // 80 consumes 50 and leaves 30 for the child.
        if (dy > 0 && pullDistance < 0) { // pull up
            if (dy > -pullDistance) {
                consumed[1] = -(int) pullDistance;
                pullDistance = 0;
            } else {
                pullDistance += dy;
                consumed[1] = dy;
            }
            scrollHandled = true;
            moveContent(pullDistance, false);
        } else if (dy < 0 && pullDistance > 0) { // pull down
            if (dy < -pullDistance) {
                consumed[1] = -(int) pullDistance;
                pullDistance = 0;
            } else {
                pullDistance += dy;
                consumed[1] = dy;
            }
            scrollHandled = true;
            moveContent(pullDistance, false);
        } else if (dy > 0 && refreshing && isPulledDown()) { // pull up to dismiss
            int scrollY = getDragScrollY(); // drag distance of the current scroll Y
            if (dy > -scrollY) { 
                consumed[1] = -scrollY;
                scrollY = 0;
            } else {
                scrollY += dy;
                consumed[1] = dy;
            }
            scrollHandled = true;
            moveContent(scrollY, true);
        }
        int[] offsetInWindow = consumedOffset;
        // Whatever this view left unconsumed is offered to the outer nested parent, and its
        // consumption is added on top.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], offsetInWindow, null, type)) {
            consumed[0] += offsetInWindow[0];
            consumed[1] += offsetInWindow[1];
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
            return;
        }
        // Downward scroll the child could not use while at its top opens the header; pullDistance
        // grows more negative with each event.
        if (dyUnconsumed < 0 && !canScrollUp()) { // pull down
            pullDistance += dyUnconsumed;
            scrollHandled = true;
            moveContent(pullDistance, false);
        } else if (refreshing && dyUnconsumed > 0 && isPulledDown()) { // pull up
            pullDistance += dyUnconsumed;
            scrollHandled = true;
            moveContent(pullDistance, false);
        }
    }

    private boolean isPulledDown() {
        return getRefScrollY() < 0;
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {
        parentHelper.onStopNestedScroll(child, type);
        stopNestedScroll(type); 
        nestedInProgress = false;
        // Release logic runs only if this gesture actually moved the header, so ordinary content
        // scrolling through the nested path never triggers a refresh.
        if (scrollHandled) {
            onFingerRelease();
            pullDistance = 0f;
            scrollHandled = false;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // While the header is showing, the fling is consumed so the content does not fly off
        // against the header.
        if (getDragView() != null && getRefScrollY() < 0) {
            // Intercept without fling scroll the view when moving up against the refresh header
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * The legacy single-type callbacks all forward to the typed versions as touch scrolls.
     */
    @Override    // delegate
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        onNestedScrollAccepted(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // NestedScrollingChild delegate =================================================================

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    // refresh =======================================================================================

    private void onFingerRelease() {
        // Chooses among three outcomes by the offset at release. With threshold 135: offset -150
        // passes it (135 - 150 < 0), so the content snaps to -135 and a refresh fires once; offset
        // -80 animates back to 0 and fires stop or settle; offset 0 or above only ends a refresh
        // still running.
        float scrollY = getRefScrollY(); 
        if (getRefreshThreshold() + scrollY < 0) {
            animateTo(Math.round(-getRefreshThreshold()));
            if (!refreshing) {
                triggerRefresh();
            }
            refreshing = true;
        } else if (scrollY < 0) {  // cancel refresh
            animateTo(0);
            if (refreshing) {  // only reset when it's refreshing.
                stopRefreshing();
            } else {
                settleBack();
            }
            refreshing = false;
        } else {
            // At rest, a stop event is still sent when a refresh was running, or when the refresh
            // fix flag is on and the target is at its top.
            if (refreshing || (refreshFixEnabled && !canScrollUp())) {
                stopRefreshing();
            }
            refreshing = false;
        }
    }

    /**
     * Fires event type 2; the reported value is the threshold or the current pull depth, depending
     * on refreshEventEnabled.
     */
    private void triggerRefresh() {
        if (refreshEventEnabled) {
            dispatchRefreshEvent(2, getRefreshThreshold());
        } else {
            dispatchRefreshEvent(2, -getRefScrollY());
        }
        if (shouldDrawIndicator()) {
            indicator.start(this);
        }
    }

    /**
     * Fires event type 3 and stops the indicator if it is drawn.
     */
    private void stopRefreshing() {
        if (refreshEventEnabled) {
            dispatchRefreshEvent(3, 0);
        } else {
            dispatchRefreshEvent(3, getRefreshThreshold());
        }
        if (shouldDrawIndicator()) {
            indicator.stop();
        }
    }

    /**
     * Fires event type 4 for a pull released before the threshold while not refreshing.
     */
    private void settleBack() {
        if (refreshEventEnabled) {
            dispatchRefreshEvent(4, 0);
        } else  {
            dispatchRefreshEvent(4, -getRefScrollY());
        }
    }

    private void animateTo(int newScrollY) {
        // Any running animation is stopped first so two animations never post frames at the same
        // time.
        if (scroller != null) {
            scroller.stop();
        }

        // Nothing animates without a drag view or when the content already sits at the target.
        if (getDragView() == null || getRefScrollY() == newScrollY) {
            return;
        }

        if (scroller == null) {
            scroller = new ScrollAnimator();
        }

        scroller.setRange(getRefScrollY(), newScrollY);
        scroller.start();
    }

    /**
     * Maps drag distance dy to a content offset, by a fixed 0.5 ratio or the pullResistance curve.
     * While refreshing, and unless dy came from the real offset (scrolled), the threshold is
     * subtracted so the header stays open: dy -100 with threshold 135 gives -50 - 135 = -185.
     */
    private void moveContent(float dy, boolean scrolled) {
        int dragY;
        if (limitedRefreshScroll) {
            dragY = Math.round(pullResistance.offsetFor(dy));
        } else {
            dragY = Math.round(SCROLL_RATIO * dy);
        }
        if (refreshing && !scrolled) {
            dragY -= getRefreshThreshold();
        }
        // Positive offsets are clamped to 0, so the content is never pushed above its resting
        // position.
        if (dragY <= 0) {
            setContentOffset(0, dragY);
        } else {
            setContentOffset(0, 0);
        }
        // While refreshing, move events go out only when refreshEventEnabled is set.
        if(refreshEventEnabled || !refreshing) {
            dispatchRefreshEvent(1, -dragY);
        }
    }

    private void dispatchRefreshEvent(int eventType, int threshold) {
        // Events are addressed by the id of the delegate's root view, and the context is cast to
        // ReactContext without a check.
        int refID = getDelegate().rootView.getId();
        EventDispatcher.getEventDispatcher((ReactContext) getContext(), refID).dispatchEvent(RefreshEvent.obtain(refID, getTargetView(), eventType, threshold, refreshEventEnabled));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        View dragView = getDragView();
        if (dragView != null && getRefScrollY() < 0 &&
                (backgroundColor != Color.TRANSPARENT || shouldDrawIndicator())) {
            // The filled strip runs from the drag view's top down by the pull depth, so it covers
            // exactly the revealed header area; the children are drawn afterwards on top of it.
            Rect r = new Rect(dragView.getLeft(), dragView.getTop(), dragView
                    .getRight(), -getRefScrollY() + dragView.getTop()); // draw background
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(backgroundColor);
            canvas.drawRect(r, paint);
            if (shouldDrawIndicator()) {
                indicator.draw(canvas, getRefScrollY(), getWidth(), r.height(), paint, getRefreshThreshold());
            }
        }
        super.dispatchDraw(canvas);
    }

    private boolean shouldDrawIndicator() {
        // The indicator is drawn only when the global scroll view API flag is on and an enabled
        // handler exists.
        if (!MSCRenderConfig.getEnableScrollViewAPICompletion()) {
            return false;
        }
        return indicator != null && indicator.isEnabled();
    }

    @Override
    public void setRefresherEnable(boolean enabled) {
        refresherEnabled = enabled;
    }

    @Override
    public final void finishRefresh() {
        // Applies only once the refresher is enabled and a drag view exists. A null style becomes
        // black and any value other than black or white becomes none; the handler is created
        // lazily and kept.
        if (!refresherEnabled || getDragView() == null) {
            return;
        }
        if (indicatorStyle == null) {
            indicatorStyle = "black";
        } else if (!indicatorStyle.equals("black") && !indicatorStyle.equals("white")) {
            indicatorStyle = "none";
        }
        if (indicator == null) indicator = new RefreshStyleHandler();
        indicator.setStyle(indicatorStyle);
    }

    @Override
    public void setRefresherThreshold(double refresherThreshold) {
        // The double is truncated toward zero. The pullResistance curve is reset from it only in
        // onLayout with limited scrolling on.
        refreshThreshold = (int) refresherThreshold;
    }

    @Override
    public void setRefresherBackground(String refresherBackground) {
        // Transparent is passed as the fallback color.
        backgroundColor = ColorParser.parseColor(refresherBackground, Color.TRANSPARENT);
    }

    @Override
    public void setRefresherTriggered(boolean triggered) {
        // Ignored without a drag view or while the refresher is disabled; otherwise repeated calls
        // with the same state do nothing.
        if (getDragView() == null || !refresherEnabled) {
            return;
        }
        setRefreshing(triggered);
    }

    @Override
    public void setRefresherDefaultStyle(String style) {
        indicatorStyle = style;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The indicator bitmap is freed on detach and rebuilt on attach, so the pair must stay
        // matched.
        if (shouldDrawIndicator()){
            indicator.release(); // release bitmap
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shouldDrawIndicator()){
            indicator.refreshBitmap();
        }
    }

    // internal ======================================================================================

    final class ScrollAnimator implements Runnable {
        /**
         * Animation lasts 300 ms with a frame posted every 10 ms; the overshoot tension makes the
         * offset pass the target briefly before settling.
         */
        public static final int SCROLL_DURATION = 300;

        public final Interpolator interpolator;
        public int startY;
        public int targetY;
        public long startTime;
        public boolean running;
        public int currentY;
        public static final int FRAME_DELAY = 10;
        public static final float OVERSHOOT_TENSION = 2f;

        public ScrollAnimator() {
            running = true;
            startTime = -1;
            currentY = -1;
            interpolator = new OvershootInterpolator(OVERSHOOT_TENSION);
        }

        public final void setRange(int startY, int endY) {
            this.startY = startY;
            targetY = endY;
        }

        @Override
        public final void run() {
            // Elapsed time is scaled to a 0 to 1000 range and clamped. Example: 150 ms into a 300
            // ms run gives 500, so the interpolator gets 0.5.
            long elapsedTime = java.lang.Math.max(Math.min((System.currentTimeMillis() - startTime) * 1000 / SCROLL_DURATION, 1000), 0);
            int delta = Math.round((startY - targetY) * interpolator.getInterpolation(elapsedTime / 1000f));
            // At 300 ms the interpolation is exactly 1, so currentY equals targetY and no further
            // frame is posted.
            currentY = startY - delta;

            MPBaseRefreshViewGroup.this.setContentOffset(0, currentY);

            // Frames are reposted only while running and not at the target; stop clears running
            // and removes pending callbacks, which halts the loop.
            if (running && targetY != currentY) {
                MPBaseRefreshViewGroup.this.postDelayed(this, FRAME_DELAY);
            }
        }

        public final void start() {
            // startTime must be set before the first frame, since run measures progress from it.
            startTime = System.currentTimeMillis();
            running = true;
            MPBaseRefreshViewGroup.this.postDelayed(this, FRAME_DELAY);
        }

        public final void stop() {
            running = false;
            startTime = -1;
            currentY = -1;
            MPBaseRefreshViewGroup.this.removeCallbacks(this);
        }
    }
}
