/*
 * Lets a view be dragged by the finger inside its parent and, after a drag that leaves the right
 * side, slides it back to the right edge over 500 ms. Two touch listeners do this: the public
 * enableFreeDrag moves the view with View.layout, bounded by the display width and the parent's
 * height, and the private enableEdgeSwipe rewrites its margin layout params, bounded by the
 * parent's size. Each listener keeps per-gesture state (last raw finger position and a dragging
 * flag) and starts dragging only once the finger has moved DRAG_THRESHOLD pixels on an axis. Each
 * static method first asks PatchProxy for a registered redirect and, if one exists, returns that
 * instead of running its own body.
 */
package com.sankuai.meituan.retail.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewDragUtils {
    /**
     * Minimum movement in pixels on either axis, measured from the ACTION_DOWN position, before a
     * gesture becomes a drag; smaller moves leave the touch to normal click handling.
     */
    public static final int DRAG_THRESHOLD = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-244749696636014880L);
    }

    /**
     * 将 target 限制在 [min, max] 范围内
     */
    public static int clamp(int target, int min, int max) {
        Object[] objArr = {new Integer(target), new Integer(min), new Integer(max)};
        ChangeQuickRedirect changeQuickRedirect = ViewDragUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4a022ca18e4ef47f34a50b64b042f39a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4a022ca18e4ef47f34a50b64b042f39a")).intValue();
        }
        // Raises to min, then lowers to max: clamp(950, 0, 880) gives 880 and clamp(-20, 0, 880)
        // gives 0; when min exceeds max the result is max.
        return Math.min(max, Math.max(min, target));
    }

    /**
     * Installs a listener that replaces any touch listener already set on the view; its fields
     * persist across gestures for as long as the listener is attached.
     */
    public static void enableFreeDrag(@NonNull final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ViewDragUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "10362ba4e89af2cb8e46a97211c42c26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "10362ba4e89af2cb8e46a97211c42c26");
            return;
        }
        if (view == null) return;

        // Made clickable so that the view's own onTouchEvent claims ACTION_DOWN while this
        // listener still returns false, which keeps MOVE and UP events arriving here for the rest
        // of the gesture.
        if (!view.isClickable()) {
            view.setClickable(true);
        }
        // The horizontal bound is the whole display width, read once here, not the parent's width.
        final int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
        view.setOnTouchListener(new View.OnTouchListener() {
            private int lastX = 0;// last touched X of finger
            private int lastY = 0;// last touched Y of finger
            private boolean dragging = false;

            // Parent height is measured on the first ACTION_DOWN only, while still 0, and reused
            // for every later drag.
            private int parentHeight = 0;

            // True when the last drag step left the right side short of screenWidth; decides
            // whether ACTION_UP slides the view back.
            private boolean movedAwayFromEdge;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public final boolean onTouch(final View v, MotionEvent event) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {

                    dragging = false;
                    if(parentHeight == 0) {
                        View p = (View) view.getParent();
                        parentHeight = p.getHeight();
                    }
                    // Raw screen coordinates are used so that moving the view does not shift the
                    // frame the deltas are measured in.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                } else if (action == MotionEvent.ACTION_MOVE) {
                    // 已经开始拖动OR到达拖动临界点
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    int dx = currentX - lastX;
                    int dy = currentY - lastY;
                    // lastX and lastY are not advanced before the threshold is reached, so small
                    // moves add up: after a DOWN at x=100, a move to 103 (dx 3) is ignored and a
                    // later move to 106 (dx 6) starts the drag; from then on every move is
                    // applied.
                    if (dragging || Math.abs(dx) >= DRAG_THRESHOLD || Math.abs(dy) >= DRAG_THRESHOLD) {
                        dragging = true;
                        int left = v.getLeft();
                        int right = v.getRight();
                        int top = v.getTop();
                        int bottom = v.getBottom();
                        // Each edge is clamped on its own, which keeps the width unchanged while
                        // the view fits: with screenWidth 1080, width 200, left 900 and dx 50,
                        // left becomes clamp(950, 0, 880) = 880 and right clamp(1150, 200, 1080) =
                        // 1080.
                        left = clamp(left + dx, 0, screenWidth - v.getWidth());
                        top = clamp(top + dy, 0, parentHeight - v.getHeight());
                        right = clamp(right + dx, v.getWidth(), screenWidth);
                        bottom = clamp(bottom + dy, v.getHeight(), parentHeight);

                        movedAwayFromEdge = right != screenWidth; //记录是否已经离开右边界

                        // The reference point moves only after a step is applied, so the next
                        // delta is measured from here.
                        lastX = currentX;
                        lastY = currentY;
                        view.layout(left, top, right, bottom);
                    }
                } else if (dragging && action == MotionEvent.ACTION_UP && movedAwayFromEdge) {
                    // 已经开始拖动 且 手指终于松开  && 移动开了右侧边缘, 回到右侧边缘
                      animateToRightEdge();
                }
                // Returning dragging consumes events only during a drag; before the threshold the
                // view's own handling still runs, and an ACTION_UP that ends a drag is consumed so
                // it does not also fire a click.
                return dragging;
            }

            // Moves the right edge from its current position to screenWidth, re-laying out the
            // view each frame with the same width, top and bottom.
            private void animateToRightEdge() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(
                        view.getRight(),
                        screenWidth).setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public final void onAnimationUpdate(@NonNull ValueAnimator update) {
                        int desiredRight = (int) update.getAnimatedValue();
                        int desiredLeft = desiredRight - view.getWidth();
                        view.layout(desiredLeft, view.getTop(), desiredRight, view.getBottom());
                    }
                });
                // Cancels the animation if the view leaves its window mid-slide, which stops
                // further layout calls on the detached view.
                final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                    }

                    public void onViewDetachedFromWindow(View v) {
                        valueAnimator.cancel();
                    }
                };
                view.addOnAttachStateChangeListener(detachListener);
                // onAnimationEnd also runs after cancel, so the detach listener is removed whether
                // the slide finished or was cancelled.
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.removeOnAttachStateChangeListener(detachListener);
                    }
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * Same clamp as clamp(): returns max when target exceeds it and min when target falls below
     * it.
     */
    private static int clampBounded(int target, int min, int max) {
        Object[] objArr = {new Integer(target), new Integer(min), new Integer(max)};
        ChangeQuickRedirect changeQuickRedirect = ViewDragUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4a022ca18e4ef47f34a50b64b042f39a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4a022ca18e4ef47f34a50b64b042f39a")).intValue();
        }
        return Math.min(max, Math.max(min, target));
    }

    /**
     * Margin-based drag: positions the view by editing its MarginLayoutParams instead of calling
     * layout, and bounds it by the parent's width and height rather than the display width.
     */
    private static void enableEdgeSwipe(@NonNull final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ViewDragUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9ff8bfafef1d93f03da133ae05a0d6c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9ff8bfafef1d93f03da133ae05a0d6c1");
            return;
        }
        if (view == null) return;

        if (!view.isClickable()) {
            view.setClickable(true);
        }

        view.setOnTouchListener(new View.OnTouchListener() {

            private int lastX = 0;// last touched X of finger
            private int lastY = 0;// last touched Y of finger
            private boolean dragging = false;

            // Parent size is re-read on every ACTION_DOWN, so a resized parent is picked up at the
            // next gesture.
            private int parentWidth = 0;
            private int parentHeight = 0;

            // Set after each drag step when the right margin is non-zero; read on ACTION_UP to
            // decide whether to animate back.
            private boolean detachedFromEdge;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public final boolean onTouch(final View v, MotionEvent event) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    View parent = (ViewGroup) view.getParent();
                    dragging = false;
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();

                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                } else if (action == MotionEvent.ACTION_MOVE) {

                    // 已经开始拖动OR到达拖动临界点
                    int currentX = (int) event.getRawX();
                    int currentY = (int) event.getRawY();
                    int dx = currentX - lastX;
                    int dy = currentY - lastY;

                    // Same threshold rule as the free-drag listener: deltas accumulate from the
                    // DOWN position until one axis reaches DRAG_THRESHOLD.
                    if (dragging || Math.abs(dx) >= DRAG_THRESHOLD || Math.abs(dy) >= DRAG_THRESHOLD) {
                        dragging = true;
                        // Requires the view's layout params to be MarginLayoutParams, as given by
                        // a parent that supports margins; the same object is edited and passed
                        // back through setLayoutParams.
                        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        int leftMargin = layoutParams.leftMargin + dx;
                        int topMargin = layoutParams.topMargin + dy;

                        // 将边距限制在父布局范围内
                        int bottomMargin = parentHeight - topMargin - v.getHeight();
                        // Right and bottom margins are derived so that the margins plus the view
                        // size fill the parent, and any negative side pins the view to that edge.
                        // Example: parentWidth 1000, width 200, leftMargin 750 and dx 100 give
                        // leftMargin 850 and rightMargin -50, so the view is pinned at leftMargin
                        // 800, rightMargin 0.
                        int rightMargin = parentWidth - leftMargin - v.getWidth();
                        if (leftMargin < 0) {
                            rightMargin = parentWidth - v.getWidth();
                            leftMargin = 0;
                        }
                        if (topMargin < 0) {
                            bottomMargin = parentHeight - v.getHeight();
                            topMargin = 0;
                        }
                        if (rightMargin < 0) {
                            leftMargin = parentWidth - v.getWidth();
                            rightMargin = 0;
                        }
                        if (bottomMargin < 0) {
                            topMargin = parentHeight - v.getHeight();
                            bottomMargin = 0;
                        }

                        layoutParams.leftMargin = leftMargin;
                        layoutParams.topMargin = topMargin;
                        layoutParams.rightMargin = rightMargin;
                        layoutParams.bottomMargin = bottomMargin;
                        // A drag step that ends away from the parent's right side marks the view
                        // for the slide back on ACTION_UP.
                        detachedFromEdge = rightMargin != 0;

                        lastX = currentX;
                        lastY = currentY;
                        v.setLayoutParams(layoutParams);

                    }
                } else if (dragging && action == MotionEvent.ACTION_UP && detachedFromEdge) {
                    // 已经开始拖动 且 手指终于松开  && 移动开了右侧边缘, 回到右侧边缘
                    animateBackToEdge();
                }
                // Same consume rule as the free-drag listener: events are taken only once a drag
                // has started.
                return dragging;
            }
            // Animates the right margin from its current value to 0 and recomputes the left margin
            // each frame from the parent width, so the view slides right with its width unchanged.
            private void animateBackToEdge() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(
                        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin,
                        0).setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(@NonNull ValueAnimator value) {
                        int dstRightMargin = (int) value.getAnimatedValue();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.rightMargin = dstRightMargin;
                        params.leftMargin = parentWidth - view.getWidth() - dstRightMargin;
                        view.setLayoutParams(params);
                    }
                });
                // Cancels the slide when the view is detached from its window.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                    }

                    public void onViewDetachedFromWindow(View v) {
                        valueAnimator.cancel();
                    }
                });
                valueAnimator.start();
            }
        });
    }
}
