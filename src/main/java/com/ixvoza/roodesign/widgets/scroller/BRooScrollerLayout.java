/*
 * A FrameLayout that the user can drag along one axis; on release it either reports a dismiss
 * through OnDismissScrollListener or animates back to rest. onInterceptTouchEvent records where
 * the finger went down and claims the gesture once movement along the active axis passes the
 * paging touch slop. onTouchEvent then sets the view's translation to the finger's offset from
 * that point and feeds raw screen coordinates to a VelocityTracker. On ACTION_UP the velocity
 * chooses between dismiss and a 200 ms settle animation, and isAnimating blocks dragging while
 * that animation runs.
 */
package com.ixvoza.roodesign.widgets.scroller;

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

/**
 * 可拖动的布局，快速滑动时回调 {@link OnDismissScrollListener}，否则松手后回弹
 */
public class BRooScrollerLayout extends FrameLayout {

    public static final int HORIZONTAL = 1;

    public static final int VERTICAL = 2;

    /**
     * Selects the axis used for intercepting, moving, settling and resetting; any value other than
     * HORIZONTAL is handled as vertical.
     */
    private int direction = HORIZONTAL;

    /**
     * 是否禁用顶部或左边向右滑动事件
     */
    private boolean disableTopOrLeftSwipe = false;

    /**
     * 是否禁用底部或右边向左滑动事件
     */
    private boolean disableBottomOrRightSwipe = false;

    /**
     * Screen coordinates of the last ACTION_DOWN, recorded in onInterceptTouchEvent; they are the
     * origin for both the drag offset and the release checks.
     */
    private float downRawX = 0.0f;

    private float downRawY = 0.0f;

    /**
     * 滑屏动画执行中
     */
    private boolean isAnimating = false;

    private OnDismissScrollListener dismissListener;

    private VelocityTracker velocityTracker;

    /**
     * Measured in pixels per second, because the velocity is computed with units of 1000. A
     * horizontal dismiss needs X velocity above +200, which means a rightward fling.
     */
    private static final int FLING_VELOCITY = 200;

    /**
     * A vertical dismiss needs Y velocity below -200, which means an upward fling; downward flings
     * never dismiss.
     */
    private static final int REVERSE_FLING_VELOCITY = -200;

    private int touchSlop;

    private Context context;

    public BRooScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Being clickable makes the base onTouchEvent consume the gesture, so this view keeps
        // receiving MOVE and UP after DOWN even when no child handles them.
        setClickable(true);
        setLongClickable(true);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        // The tracker is recycled on detach and obtained again in onAttachedToWindow.
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * 设置水平方向(默认配置)
     */
    private void useHorizontalDirection() {
        this.direction = HORIZONTAL;
    }

    /**
     * 设置垂直方向
     */
    public final void useVerticalDirection() {
        this.direction = VERTICAL;
    }

    /**
     * 禁用顶部或左边向右滑动事件
     */
    public void setDisableTopOrLeftSwipe() {
        // The two flags exclude each other: each setter clears the other flag, so at most one drag
        // direction is blocked. No shown method clears both flags.
        disableTopOrLeftSwipe = true;
        disableBottomOrRightSwipe = false;
    }

    /**
     * 禁用底部或右边向左滑动事件
     */
    public void setDisableBottomOrRightSwipe() {
        disableBottomOrRightSwipe = true;
        disableTopOrLeftSwipe = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float rawX = ev.getRawX();
        final float rawY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = rawX;
                downRawY = rawY;
                // The tracker is null after detach, so the reset is skipped rather than throwing.
                if (velocityTracker != null) {
                    // Clearing the tracker on every DOWN keeps velocity from an earlier gesture
                    // out of the next release decision.
                    velocityTracker.clear();
                }
                addRawMovement(ev);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 是否拦截事件
                boolean isIntercept = false;
                if (direction == HORIZONTAL) {
                    // Example: with a touch slop of 16 px, a finger down at x=100 that moves to
                    // x=120 has travelled 20 px, which is more than 16, so the gesture is
                    // intercepted. Movement on the other axis never triggers interception.
                    isIntercept = Math.abs(rawX - downRawX) > touchSlop;
                } else {
                    isIntercept = Math.abs(rawY - downRawY) > touchSlop;
                }
                if (isIntercept) {
                    // Once this returns true, the child gets ACTION_CANCEL and the rest of the
                    // gesture goes to this view's onTouchEvent.
                    return true;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the settle animation runs, touches do not change translation, so a new drag cannot
        // fight the animator.
        if (isAnimating) {
            return super.onTouchEvent(event);
        }

        final float rawX = event.getRawX();
        final float rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The origin was already recorded when onInterceptTouchEvent saw this DOWN.
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                addRawMovement(event);
                if (direction == HORIZONTAL) {
                    moveHorizontal(rawX);
                } else {
                    moveVertical(rawY);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                addRawMovement(event);
                // Must run before settleHorizontal or settleVertical reads getXVelocity or
                // getYVelocity; the result is in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                if (direction == HORIZONTAL) {
                    settleHorizontal(rawX);
                } else {
                    settleVertical(rawY);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture always animates back and never dismisses.
                if (direction == HORIZONTAL) {
                    resetHorizontal();
                } else {
                    resetVertical();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void addRawMovement(MotionEvent event) {
        MotionEvent rawEvent = MotionEvent.obtain(event);
        // Velocity is measured in screen space, because local coordinates shift as this view's own
        // translation changes during the drag.
        rawEvent.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(rawEvent);
        // The copy is recycled at once; only the original event belongs to the caller.
        rawEvent.recycle();
    }

    private void settleHorizontal(float rawX) {
        float dx = rawX - downRawX;
        // Dismiss needs the drag direction to be unblocked and X velocity above 200 px/s. Example:
        // dx=+50 with disableTopOrLeftSwipe set is blocked, so the view snaps back. A leftward
        // fling never dismisses. On dismiss the translation is left where the drag put it.
        if (!isTopOrLeftBlocked(dx)
                && !isBottomOrRightBlocked(dx)
                && velocityTracker.getXVelocity() > FLING_VELOCITY) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else if (getTranslationX() != 0) {
            // The flag is set before the animator starts so that touches are ignored until
            // onAnimationEnd clears it.
            isAnimating = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this
                    , "translationX", getTranslationX(), 0.0f);
            startSettleAnimation(animator);
        }
    }

    private void settleVertical(float rawY) {
        float dy = rawY - downRawY;
        // Example: a Y velocity of -350 dismisses; +350 or -100 leads to the snap-back branch.
        if (!isTopOrLeftBlocked(dy)
                && !isBottomOrRightBlocked(dy)
                && velocityTracker.getYVelocity() < REVERSE_FLING_VELOCITY) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else if (getTranslationY() != 0) {
            isAnimating = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this
                    , "translationY", getTranslationY(), 0);
            startSettleAnimation(animator);
        }
    }

    private void moveHorizontal(float rawX) {
        float dx = rawX - downRawX;
        float translationX = dx;
        // A blocked sign pins translation at 0. Example: with disableBottomOrRightSwipe set,
        // dx=-30 gives translation 0, while dx=+30 moves the view by 30.
        if (isTopOrLeftBlocked(dx)) {
            translationX = 0;
        } else if (isBottomOrRightBlocked(dx)) {
            translationX = 0;
        }
        setTranslationX(translationX);
    }

    private void moveVertical(float rawY) {
        float dy = rawY - downRawY;
        float translationY = dy;
        if (isTopOrLeftBlocked(dy)) {
            translationY = 0;
        } else if (isBottomOrRightBlocked(dy)) {
            translationY = 0;
        }
        setTranslationY(translationY);
    }

    /**
     * 是否禁用顶部或左边向右滑动事件
     */
    private boolean isTopOrLeftBlocked(float subX) {
        // A positive offset means right or down from the down point; the same check serves both
        // axes.
        return disableTopOrLeftSwipe && subX > 0;
    }

    /**
     * 是否禁用底部或右边向左滑动事件
     */
    private boolean isBottomOrRightBlocked(float subX) {
        return disableBottomOrRightSwipe && subX < 0;
    }

    public void setOnDismissScrollListener(OnDismissScrollListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the tracker that onDetachedFromWindow recycled, so a view attached again can
        // still track velocity.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        velocityTracker.recycle();
        // Nulling the field after recycle keeps the recycled tracker from being reused.
        velocityTracker = null;
        super.onDetachedFromWindow();
    }

    private void startSettleAnimation(ObjectAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the animator ends, which reopens dragging and drops this listener so
                // it does not pile up on the animator.
                isAnimating = false;
                animator.removeAllListeners();
            }
        });

        animator.setDuration(200);
        animator.start();
    }

    private void resetHorizontal() {
        if (getTranslationX() != 0) {
            isAnimating = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                    "translationX",
                    getTranslationX(),
                    0);
            startSettleAnimation(animator);
        }
    }

    private void resetVertical() {
        if (getTranslationY() != 0) {
            isAnimating = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                    "translationY",
                    getTranslationY(),
                    0);
            startSettleAnimation(animator);
        }
    }

    /**
     * Called on a qualifying fling at release; the layout itself does not move away or remove
     * itself.
     */
    public interface OnDismissScrollListener {
        void onDismiss();
    }

}
