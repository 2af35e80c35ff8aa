/*
 * Lets a FrameLayout be dragged along one axis and then either dismissed or sprung back when the
 * finger lifts. onInterceptTouchEvent records the down point and takes over the gesture once
 * movement on the chosen axis passes the paging touch slop. onTouchEvent then moves the view with
 * translationX or translationY, and on release asks shouldDismiss whether to call the dismiss
 * listener or animate back to zero. The down coordinates, the velocity tracker and the animating
 * flag are shared across these calls, and the tracker exists only between attach and detach.
 */
package com.sankuai.ixvoza.roodesign.widgets.scroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可滑动关闭的layout
 */
public class BRooScrollerLayout extends FrameLayout {
    static {
        Paladin.record(-6137482675272677905L);
    }

    // 滑动方向：水平
    public static final int DIRECTION_HORIZONTAL = 1;
    // 滑动方向：垂直
    public static final int DIRECTION_VERTICAL = 2;

    // 判定依据：速度
    public static final int DECISION_BY_VELOCITY = 1;
    // 判定依据：距离
    public static final int DECISION_BY_DISTANCE = 2;

    // 动画默认时长
    public static final int ANIMATION_DURATION = 200;
    // 快速滑动的速度阈值
    public static final int FLING_VELOCITY_THRESHOLD = -200;

    // 默认值
    public int direction = DIRECTION_HORIZONTAL;
    /**
     * Picks the shouldDismiss branch: any value other than DECISION_BY_VELOCITY falls through to
     * the distance test.
     */
    public int decisionMode = DECISION_BY_DISTANCE;
    /**
     * The public setters below always leave at most one of these two flags set, but the fields can
     * also be written directly.
     */
    public boolean disableTopOrLeft = false;
    public boolean disableBottomOrRight = false;
    /**
     * True from the start of a spring-back animation until it ends or is cancelled; onTouchEvent
     * skips all drag handling while it is set.
     */
    public boolean animating = false;

    // 系统slop
    public int touchSlop;
    /**
     * Kept so initTouchSettings can read ViewConfiguration, which is why the constructor assigns
     * it before calling that method.
     */
    public Context context;
    // 速度追踪器
    public VelocityTracker velocityTracker;
    // 监听器
    public OnDismissScrollListener dismissListener;
    // 按下的位置
    public float touchDownX = 0;
    /**
     * Screen (raw) coordinates, so moving this view with setTranslation does not shift the
     * reference point that every delta is measured from.
     */
    public float touchDownY = 0;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only constructor, so the layout is built from XML or with explicit attrs; direction and
     * decision mode start at their defaults.
     */
    public BRooScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTouchSettings();
    }

    private void setDirectionHorizontal() {
        this.direction = DIRECTION_HORIZONTAL;
    }

    private void setDirectionVertical() {
        this.direction = DIRECTION_VERTICAL;
    }

    private void setDecisionByVelocity() {
        this.decisionMode = DECISION_BY_VELOCITY;
    }

    private void setDecisionByDistance() {
        this.decisionMode = DECISION_BY_DISTANCE;
    }

    /**
     * Makes isTopOrLeftBlocked reject positive deltas, i.e. a finger moving right or down from the
     * down point.
     */
    public void setDisableTopOrLeftSwipe() {
        this.disableTopOrLeft = true;
        this.disableBottomOrRight = false;
    }

    public void setDisableBottomOrRightSwipe() {
        this.disableBottomOrRight = true;
        this.disableTopOrLeft = false;
    }

    private void initTouchSettings() {
        // Being clickable makes FrameLayout.onTouchEvent return true, so this view keeps receiving
        // the rest of the event stream after a down.
        setClickable(true);
        setLongClickable(true);
        // Paging slop, larger than the normal touch slop, so small jitters still reach child
        // views.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tracker stays null before attach and after detach, which is why every use checks for
        // null.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();
        // getAction is compared unmasked, so second-finger pointer-down and pointer-up events
        // match no case here or in onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                // Cleared on each down so velocity from an earlier gesture does not carry over;
                // onTouchEvent has no down case, so this is the only place the down is added.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    addRawMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the chosen axis counts: horizontally, a down at x=100 and a move to x=130
                // gives delta 30, which intercepts if the slop is below 30, however far y has
                // moved.
                float delta = (direction == DIRECTION_HORIZONTAL) ? Math.abs(x - touchDownX) : Math.abs(y - touchDownY);
                if (delta > touchSlop) {
                    // Returning true sends a cancel to the child that had the gesture and routes
                    // later events to onTouchEvent.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        TouchMoveAspect.onTouchMove(this, ev);
        // While springing back, events go only to super, so a new drag cannot fight the running
        // animation.
        if (animating) {
            return super.onTouchEvent(ev);
        }
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    addRawMovement(ev);
                    // Units of 1000 give pixels per second, the unit isFastFling compares against
                    // 200.
                    velocityTracker.computeCurrentVelocity(1000);
                }
                // Any direction value other than DIRECTION_HORIZONTAL is handled as vertical.
                if (direction == DIRECTION_HORIZONTAL) {
                    handleHorizontalRelease(x);
                } else {
                    handleVerticalRelease(y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    addRawMovement(ev);
                }
                if (direction == DIRECTION_HORIZONTAL) {
                    moveHorizontal(x);
                } else {
                    moveVertical(y);
                }
                break;
            // A cancelled gesture never dismisses; it only springs back and feeds nothing to the
            // tracker.
            case MotionEvent.ACTION_CANCEL:
                if (direction == DIRECTION_HORIZONTAL) {
                    animateHorizontalReset();
                } else {
                    animateVerticalReset();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Works on a copy whose location is set to the raw coordinates, because the view's own
     * coordinates shift while it is translated; the copy is recycled and the caller's event is
     * untouched.
     */
    private void addRawMovement(MotionEvent ev) {
        MotionEvent rawEvent = MotionEvent.obtain(ev);
        rawEvent.setLocation(ev.getRawX(), ev.getRawY());
        velocityTracker.addMovement(rawEvent);
        rawEvent.recycle();
    }

    private void handleHorizontalRelease(float x) {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes through
        // PatchProxy.accessDispatch and the body is skipped; the same guard opens each method
        // below.
        if (PatchProxy.isSupport(new Object[]{x}, this, changeQuickRedirect, false, "0314108719b81dc6eaa66fa8db89a126", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{x}, this, changeQuickRedirect, false, "0314108719b81dc6eaa66fa8db89a126");
            return;
        }
        float delta = x - touchDownX;
        // A release in a blocked direction always springs back, even in velocity mode.
        if (isTopOrLeftBlocked(delta) || isBottomOrRightBlocked(delta)) {
            animateHorizontalReset();
            return;
        }
        // On dismiss the translation is left where the finger released it; the layout runs no
        // animation of its own.
        boolean shouldDismiss = shouldDismiss(true, delta);
        if (shouldDismiss) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else {
            animateHorizontalReset();
        }
    }

    private void handleVerticalRelease(float y) {
        if (PatchProxy.isSupport(new Object[]{y}, this, changeQuickRedirect, false, "063204e19405379b4fd3385e7a00b477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{y}, this, changeQuickRedirect, false, "063204e19405379b4fd3385e7a00b477");
            return;
        }
        // Same flow as the horizontal release, using the y delta and translationY.
        float delta = y - touchDownY;
        if (isTopOrLeftBlocked(delta) || isBottomOrRightBlocked(delta)) {
            animateVerticalReset();
            return;
        }
        boolean shouldDismiss = shouldDismiss(false, delta);
        if (shouldDismiss) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else {
            animateVerticalReset();
        }
    }

    /**
     * 是否应该dismiss
     */
    private boolean shouldDismiss(boolean isHorizontal, float delta) {
        if (PatchProxy.isSupport(new Object[]{isHorizontal ? (byte) 1 : (byte) 0, delta}, this, changeQuickRedirect, false, "1b1829df91a5db79509d89bf734de499", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{isHorizontal ? (byte) 1 : (byte) 0, delta}, this, changeQuickRedirect, false, "1b1829df91a5db79509d89bf734de499");
        }
        if (decisionMode == DECISION_BY_VELOCITY) {
            return isFastFling(isHorizontal);
        } else {
            return isDistanceExceeded(isHorizontal, delta);
        }
    }

    /**
     * 是否fling
     */
    private boolean isFastFling(boolean isHorizontal) {
        if (PatchProxy.isSupport(new Object[]{isHorizontal ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "2f438051465a64aede1e61c28af7d73f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{isHorizontal ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "2f438051465a64aede1e61c28af7d73f");
        }
        // Signs differ by axis: horizontally the X velocity must exceed +200 px/s (rightward);
        // vertically the Y velocity must be below -200 px/s (upward). For example, a vertical
        // release at -350 dismisses and one at +350 springs back. The drag distance is ignored
        // here.
        if (isHorizontal) {
            return velocityTracker != null && velocityTracker.getXVelocity() > 200;
        } else {
            return velocityTracker != null && velocityTracker.getYVelocity() < FLING_VELOCITY_THRESHOLD;
        }
    }

    /**
     * 距离判定
     */
    private boolean isDistanceExceeded(boolean isHorizontal, float delta) {
        if (PatchProxy.isSupport(new Object[]{isHorizontal ? (byte) 1 : (byte) 0, delta}, this, changeQuickRedirect, false, "fd2fb59bd25a5f6edbc980ce5172ce29", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{isHorizontal ? (byte) 1 : (byte) 0, delta}, this, changeQuickRedirect, false, "fd2fb59bd25a5f6edbc980ce5172ce29");
        }
        // With a width of 1080, a horizontal drag of exactly 540 dismisses (>=). With a height of
        // 1920, a vertical drag needs more than 960 (>), so exactly 960 springs back.
        float absDelta = Math.abs(delta);
        if (isHorizontal) {
            return absDelta >= (getWidth() / 2f);
        } else {
            return absDelta > (getHeight() / 2f);
        }
    }

    /**
     * 水平拖动
     */
    private void moveHorizontal(float x) {
        if (PatchProxy.isSupport(new Object[]{x}, this, changeQuickRedirect, false, "8e93dd61ce8fba1ce34c8fe96153e86b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{x}, this, changeQuickRedirect, false, "8e93dd61ce8fba1ce34c8fe96153e86b");
            return;
        }
        float deltaX = x - touchDownX;
        // A blocked direction pins the view at 0 instead of following the finger: with
        // disableTopOrLeft, +50 becomes 0 while -50 stays -50.
        if (isTopOrLeftBlocked(deltaX) || isBottomOrRightBlocked(deltaX)) {
            deltaX = 0;
        }
        setTranslationX(deltaX);
    }

    /**
     * 上下移动
     */
    private void moveVertical(float y) {
        if (PatchProxy.isSupport(new Object[]{y}, this, changeQuickRedirect, false, "c8aef7bcfd85fe71c86cc1920be261e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{y}, this, changeQuickRedirect, false, "c8aef7bcfd85fe71c86cc1920be261e4");
            return;
        }
        float deltaY = y - touchDownY;
        if (isTopOrLeftBlocked(deltaY) || isBottomOrRightBlocked(deltaY)) {
            deltaY = 0;
        }
        setTranslationY(deltaY);
    }

    /**
     * 上或者左方向被阻止
     */
    private boolean isTopOrLeftBlocked(float delta) {
        if (PatchProxy.isSupport(new Object[]{delta}, this, changeQuickRedirect, false, "3d60da306ac43d488943fd46bf4d04b5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{delta}, this, changeQuickRedirect, false, "3d60da306ac43d488943fd46bf4d04b5");
        }
        // Positive delta means the finger moved right or down from the down point.
        return disableTopOrLeft && delta > 0;
    }

    /**
     * 下或者右阻止
     */
    private boolean isBottomOrRightBlocked(float delta) {
        if (PatchProxy.isSupport(new Object[]{delta}, this, changeQuickRedirect, false, "4bdf1df76d75bdb9611a5fc691d929c9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{delta}, this, changeQuickRedirect, false, "4bdf1df76d75bdb9611a5fc691d929c9");
        }
        // Negative delta means the finger moved left or up from the down point.
        return disableBottomOrRight && delta < 0;
    }

    /**
     * 设置滑动关闭监听器
     */
    public void setOnDismissScrollListener(OnDismissScrollListener listener) {
        // May be null; the release handlers check before calling it.
        this.dismissListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Nulled after recycling so a later attach obtains a fresh tracker.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 执行回弹动画
     */
    private void startReturnAnimation(ObjectAnimator animator) {
        // onAnimationEnd also runs when the animator is cancelled, so animating is cleared either
        // way before the listeners are removed.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                animating = false;
                animation.removeAllListeners();
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    /**
     * 水平方向动画复位
     */
    private void animateHorizontalReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77c6b642a33b564c24f2f7b945d7fc22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77c6b642a33b564c24f2f7b945d7fc22");
            return;
        }
        // Already at 0 means no animation, and animating stays false.
        if (getTranslationX() != 0) {
            animating = true;
            // Animates the translationX property from its current value to 0 over
            // ANIMATION_DURATION ms.
            startReturnAnimation(ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0));
        }
    }

    /**
     * 垂直方向动画复位
     */
    private void animateVerticalReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a872a37035be707fbfcfa8f77699674", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a872a37035be707fbfcfa8f77699674");
            return;
        }
        if (getTranslationY() != 0) {
            animating = true;
            // Vertical counterpart, animating translationY back to 0.
            startReturnAnimation(ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0));
        }
    }

    /**
     * Called when a release passes shouldDismiss and its direction is not blocked.
     */
    public interface OnDismissScrollListener {
        void onDismiss();
    }

}
