/*
 * A FrameLayout that turns vertical swipes into expand or collapse requests for a modal and can
 * animate its own height between a collapsed and a full-screen value. Interception measures the
 * drag from ACTION_DOWN. Past 50 px, an upward drag while collapsed asks the GestureListener to
 * expand. A downward drag while expanded asks it to collapse, but only while the web view is
 * flagged at top. An upward drag while expanded clears that flag. A broadcast receiver, registered
 * on attach and removed on detach, sets it again, as do the animation end listeners. Height
 * animations set the layout params on each frame through static apply methods and report progress
 * to the listener.
 */
package com.sankuai.eh.component.web.modal;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ScreenUtils;

public class GestureModalFrameLayout extends FrameLayout {

    /**
     * Host callbacks. onFrameChanged receives a progress from 0 to 1 and the height in pixels on
     * each animation frame. A request method fires at most once per gesture, because returning
     * true from onInterceptTouchEvent sends the rest of the gesture to onTouchEvent.
     */
    public interface GestureListener {
        void onFrameChanged(float progress, int frameHeight);

        void onExpandRequested();

        void onCollapseRequested();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public GestureListener gestureListener;

    /**
     * Holds STATE_COLLAPSED or STATE_EXPANDED. The animation end listeners set it; the gesture
     * code only reads it.
     */
    public int state = STATE_COLLAPSED;
    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    /**
     * While false, both touch methods defer to FrameLayout and no swipe is handled.
     */
    public boolean swipeToFullEnabled = false;
    /**
     * A downward drag in the expanded state only requests collapse while this is true; an upward
     * drag in the expanded state clears it.
     */
    public boolean webViewAtTop = true;

    /**
     * Collapsed height in pixels: the target of animateCollapse and the zero point of
     * heightToProgress. It stays 0 until setCollapsedHeight is called.
     */
    public int collapsedHeight;
    /**
     * Taken from the screen height at construction; it does not follow later size changes unless
     * refreshExpandedHeight runs.
     */
    public int expandedHeight;
    /**
     * Y of the last ACTION_DOWN, in this view's coordinates; both touch methods measure the drag
     * from it.
     */
    public float touchDownY;
    /**
     * Guards registration so the receiver is added once per attach and unregistered only if it was
     * added.
     */
    public boolean receiverRegistered = false;

    public BroadcastReceiver webViewReachTopReceiver;

    /**
     * Minimum drag in pixels, in either direction, before a move counts as a swipe; onTouchEvent
     * also uses it as the tap tolerance.
     */
    public static final float SWIPE_THRESHOLD = 50;

    /**
     * True from an animation's start until its end or cancel callback. While true, interception is
     * skipped, swipes are ignored and no second animation starts.
     */
    public boolean animating = false;

    static {
        Paladin.record(3613299597488856406L);
    }

    // Accessors used by the animation listeners
    public static int setState(GestureModalFrameLayout layout, int state) {
        layout.state = state;
        return state;
    }

    public static boolean setAnimating(GestureModalFrameLayout layout, boolean animating) {
        layout.animating = animating;
        return animating;
    }

    public static boolean setWebViewTopStatus(GestureModalFrameLayout layout, boolean atTop) {
        layout.webViewAtTop = atTop;
        return atTop;
    }

    public GestureModalFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * The two-argument constructor is the one inflation uses, so expandedHeight is set whichever
     * constructor builds the view.
     */
    public GestureModalFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expandedHeight = ScreenUtils.getScreenHeight();
    }

    private void refreshExpandedHeight() {
        int newHeight = ScreenUtils.getScreenHeight();
        expandedHeight = newHeight;
    }

    public void setGestureListener(GestureListener listener) {
        this.gestureListener = listener;
    }

    public void setSwipeToFullEnabled(boolean enabled) {
        this.swipeToFullEnabled = enabled;
    }

    public void setCollapsedHeight(int collapsedHeightPx) {
        this.collapsedHeight = collapsedHeightPx;
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // While the feature is off or an animation runs, every event passes straight through to
        // the children.
        if (!swipeToFullEnabled || animating) {
            return super.onInterceptTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is not intercepted, so children still receive the gesture; only
                // its Y is recorded.
                touchDownY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                float totalDeltaY = currentY - touchDownY;

                // Example: down at y=400 and a move to y=340 gives -60, which clears the top flag
                // and lets the child keep scrolling. This check comes before shouldHandleSwipe, so
                // returning to y=460 (+60) later in the same gesture cannot request collapse until
                // the flag is set again.
                if (state == STATE_EXPANDED && totalDeltaY < -SWIPE_THRESHOLD) {
                    webViewAtTop = false;
                    EHTrace.log(TAG, "Full screen upward swipe, set mWebViewScrollY=1, continue WebView scroll");
                    break;
                }

                // Returning true takes the gesture from the child: Android sends the child
                // ACTION_CANCEL and delivers later events to onTouchEvent.
                if (shouldHandleSwipe(totalDeltaY)) {
                    handleSwipeGesture(totalDeltaY);
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    private boolean shouldHandleSwipe(float totalDeltaY) {
        Object[] args = {new Float(totalDeltaY)};
        // When the patch proxy provides a replacement for this method, its result is returned and
        // the body below is skipped. Every method here with this prelude works the same way.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41542b5dab078e48a6949b1cdbfa43dc",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "41542b5dab078e48a6949b1cdbfa43dc");
        }
        if (Math.abs(totalDeltaY) < SWIPE_THRESHOLD) {
            return false;
        }

        // Example: collapsed, down at 500 and a move to 430 gives -70, which passes; a move to 470
        // gives -30, which fails. Expanded needs a drag above +50 and the top flag set.
        return (state == STATE_COLLAPSED && totalDeltaY < -SWIPE_THRESHOLD) ||
                (state == STATE_EXPANDED && totalDeltaY > SWIPE_THRESHOLD && getWebViewTopStatus());
    }

    /**
     * Only notifies the listener. It neither changes state nor starts an animation, so the host
     * decides what happens next. Only the signs are tested here because shouldHandleSwipe has
     * already applied the threshold.
     */
    private void handleSwipeGesture(float totalDeltaY) {
        Object[] args = {new Float(totalDeltaY)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8eee0bb1b6217e93967ac22740f917a3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8eee0bb1b6217e93967ac22740f917a3");
            return;
        }
        if (animating) {
            return;
        }

        if (state == STATE_COLLAPSED && totalDeltaY < 0) {
            if (gestureListener != null) {
                gestureListener.onExpandRequested();
            }
        } else if (state == STATE_EXPANDED && totalDeltaY > 0 && getWebViewTopStatus()) {
            if (gestureListener != null) {
                gestureListener.onCollapseRequested();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Without the feature or a listener, touches that reach this view behave as they do in
        // FrameLayout.
        if (!swipeToFullEnabled || gestureListener == null) {
            return super.onTouchEvent(event);
        }

        // An up within 50 px of the down point counts as a tap and fires the click listener. With
        // a down at 200, an up at 230 clicks and an up at 260 does not.
        if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getY() - touchDownY) < SWIPE_THRESHOLD) {
            performClick();
        }

        // Only up and cancel are reported as consumed. Because ACTION_DOWN returns false, this
        // view never claims a gesture that no child took, and later events of that gesture do not
        // arrive here.
        return event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Maps the height linearly from collapsedHeight (0) to expandedHeight (1) and clamps the
     * result. Example: collapsed 600, expanded 2400, height 1500 gives 900 / 1800 = 0.5. An empty
     * or inverted range returns 0, which avoids dividing by zero.
     */
    private float heightToProgress(int h) {
        Object[] args = {new Integer(h)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cbb904807fe094c3a3d184a5323e4db9",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "cbb904807fe094c3a3d184a5323e4db9");
        }
        int total = expandedHeight;
        int bottom = collapsedHeight;
        if (total <= bottom) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (float) (h - bottom) / (float) (total - bottom)));
    }

    /**
     * Animates the layout height from its current value to expandedHeight over 300 ms with
     * deceleration. Without layout params it does nothing.
     */
    private void animateExpand() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7f2fb6b67a8a3393c72a66cdb508165d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7f2fb6b67a8a3393c72a66cdb508165d");
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null || animating) {
            return;
        }

        // Set before start so that a second call or a new swipe is ignored until the end or cancel
        // listener clears the flag.
        animating = true;

        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.height, expandedHeight);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(ExpandUpdateListener.create(this));
        animator.addListener(new GestureModalFrameLayout$1(this));
        animator.start();
    }

    /**
     * ExpandUpdateListener calls this on each frame. It writes the animated int into the height,
     * then re-applies the params so the view is laid out again, and reports progress and height to
     * the listener.
     */
    public static void applyExpandFrame(GestureModalFrameLayout layout, ValueAnimator animator) {
        Object[] args = {layout, animator};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7fe242863025b5879c0faf4b0db65464",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7fe242863025b5879c0faf4b0db65464");
            return;
        }
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (Integer) animator.getAnimatedValue();
            layout.setLayoutParams(layoutParams);
            float progress = layout.heightToProgress(layoutParams.height);
            GestureListener listener = layout.gestureListener;
            if (listener != null) {
                listener.onFrameChanged(progress, layoutParams.height);
            }
        }
    }

        /**
         * Mirror of animateExpand that animates toward collapsedHeight; its end listener sets
         * STATE_COLLAPSED.
         */
        private void animateCollapse() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0ec105dda624c796d4d3187a63814237",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0ec105dda624c796d4d3187a63814237");
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null || animating) {
            return;
        }

        animating = true;

        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.height, collapsedHeight);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(CollapseUpdateListener.create(this));
        animator.addListener(new GestureModalFrameLayout$2(this));
        animator.start();
    }

    /**
     * Same per-frame work as applyExpandFrame, driven by CollapseUpdateListener during the
     * collapse animation.
     */
    public static void applyCollapseFrame(GestureModalFrameLayout layout, ValueAnimator animator) {
        Object[] args = {layout, animator};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9129e64bc991759d703ed6aa1dcbb5aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9129e64bc991759d703ed6aa1dcbb5aa");
            return;
        }
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (Integer) animator.getAnimatedValue();
            layout.setLayoutParams(layoutParams);
            float progress = layout.heightToProgress(layoutParams.height);
            GestureListener listener = layout.gestureListener;
            if (listener != null) {
                listener.onFrameChanged(progress, layoutParams.height);
            }
        }
    }

    private boolean getWebViewTopStatus() {
        return webViewAtTop;
    }

    /**
     * 供外部调用设置WebView显示到顶部的状态
     * 通常在WebView滚动到顶部时调用
     */
    public void setWebViewAtTop() {
        this.webViewAtTop = true;
    }

    /**
     * Registers on this view's context for the "ehc_webview_reach_top" action. On Android 13 and
     * later it passes RECEIVER_NOT_EXPORTED, so only broadcasts from the app itself are delivered.
     */
    private void registerReachTopReceiver() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "44228beaa6fc50a5e424e86c6524aa4c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "44228beaa6fc50a5e424e86c6524aa4c");
            return;
        }
        // Repeated attaches therefore never register a second receiver.
        if (receiverRegistered || getContext() == null) {
            return;
        }

        webViewReachTopReceiver = new GestureModalFrameLayout$3(this);

        IntentFilter filter = new IntentFilter("ehc_webview_reach_top");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(webViewReachTopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(webViewReachTopReceiver, filter);
        }
        receiverRegistered = true;
    }

    private void unregisterReachTopReceiver() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bb0f43c513057900a00bc19153766244",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bb0f43c513057900a00bc19153766244");
            return;
        }
        if (!receiverRegistered || webViewReachTopReceiver == null || getContext() == null) {
            return;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is logged instead of propagated, and the fields below are
        // reset in either case.
        try {
            getContext().unregisterReceiver(webViewReachTopReceiver);
        } catch (IllegalArgumentException e) {
            EHTrace.logException(e);
        }

        webViewReachTopReceiver = null;
        receiverRegistered = false;
    }

    private void clearGestureListener() {
        this.gestureListener = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReachTopReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach undoes attach. The receiver is removed and the listener is dropped, so this view
        // no longer references the host. After a re-attach, setGestureListener must be called
        // again before swipes have any effect.
        unregisterReachTopReceiver();
        clearGestureListener();
    }

    /**
     * Log tag used by onInterceptTouchEvent.
     */
    private static final String TAG = "GestureModalFrameLayout";
}
