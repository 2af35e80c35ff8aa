/*
 * Draws a rotating arc over another view to show that work is in progress. attachTo wraps the
 * target in a BadgeContainer, or reuses one already there, and that container's measure pass sizes
 * each progress child to the target and calls setup to centre a 100 by 100 arc box in it. start
 * restarts a looping 0 to 360 ValueAnimator whose ProgressUpdateListener writes startAngle, grows
 * sweepAngle and invalidates so onDraw paints the arc. stop, and detaching from the window, cancel
 * it and hide the view; start and stop do nothing until attachTo has set anchorView.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

/**
 * 附着在目标控件上，以旋转的圆弧展示进行中的状态
 */
public class RetailProgressView extends View implements ProgressController {

    /**
     * Top of the anchor's hierarchy, looked up on the first attach to a window.
     */
    public ViewGroup rootView;
    /**
     * Set by attachTo; while it is null, start and stop return without touching the animator.
     */
    public View anchorView;
    /**
     * Smaller of the padded measured width and height, written in onMeasure.
     */
    public int diameter;
    public float sweepAngle;
    public float startAngle;
    /**
     * width and height are written by BadgeContainer during its measure pass; while both stay 0,
     * setup leaves the arc box empty.
     */
    public int width = 0;
    public ValueAnimator animator;
    public Paint paint;
    public RectF arcBounds;
    public ProgressUpdateListener updateListener;
    public int height = 0;
    /**
     * Half the side of the square the arc is drawn in, so the box is 100 by 100 around the centre.
     */
    public int radius = 50;

    public RetailProgressView(Context context) {
        super(context);
        setup();
    }

    public RetailProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public RetailProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }


    /**
     * Runs from every constructor and again on each BadgeContainer measure pass. The null checks
     * build paint, animator and listener only once, so later calls just rebuild arcBounds and
     * reset the sweep.
     */
    private void setup() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int currentFontColor = ContextCompat.getColor(getContext(), R.color.retail_product_normal);
            paint.setColor(currentFontColor);
            // A stroke of 8 pixels with butt caps and no fill, so only the ring segment is
            // painted.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setStrokeCap(Paint.Cap.BUTT);
        }
        if (width == 0 && height == 0) {
            arcBounds = new RectF(0, 0, 0, 0);
        } else {
            float centerX = width / 2f;
            float centerY = height / 2f;
            arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }
        sweepAngle = 10f;
        initAnimator();
        initUpdateListener();

    }

    /**
     * 附着在目标控件上
     *
     * @param targetView 目标控件
     */
    public final RetailProgressView attachTo(View targetView) {
        // A null target fails at once with IllegalStateException.
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        // Leaving any earlier parent first lets one progress view be moved from one target to
        // another.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent viewParent = targetView.getParent();
        // A target without a ViewGroup parent cannot be wrapped, so it is rejected.
        if (!(viewParent instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        } else {
            this.anchorView = targetView;
            // If an earlier attachTo already wrapped the target, this view just joins that
            // container beside it.
            if (viewParent instanceof BadgeContainer) {
                ((BadgeContainer) viewParent).addView(this);
            } else {
                // Otherwise a new container takes the target's child index and layout params,
                // holding the target and then this view; added last, this view draws on top.
                ViewGroup group = (ViewGroup) viewParent;
                int index = group.indexOfChild(targetView);
                ViewGroup.LayoutParams lp = targetView.getLayoutParams();
                group.removeView(targetView);
                BadgeContainer container = new BadgeContainer(getContext());
                // Inside a RelativeLayout the container takes the target's id, so sibling rules
                // that point at that id now apply to the container.
                if (group instanceof RelativeLayout) {
                    container.setId(targetView.getId());
                }
                container.addView(targetView);
                container.addView(this);
                group.addView(container, index, lp);
            }

            return this;
        }
    }

    /**
     * Wrapper that stacks its children at the origin and sizes itself to its non-progress child.
     */
    private class BadgeContainer extends ViewGroup {

        @Override
        public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
            // When the parent is a RelativeLayout, where this container shares the target's id,
            // restoring saved state is skipped for the whole subtree.
            if (this.getParent() instanceof RelativeLayout) {
                return;
            }
            super.dispatchRestoreInstanceState(container);
        }

        public BadgeContainer(Context context) {
            super(context);
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            // Each child, target and progress views alike, sits at the top-left with its measured
            // size, so they overlap exactly.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = null;
            // The last non-progress child becomes the target; with none, default ViewGroup
            // measuring applies.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RetailProgressView)) {
                    target = child;
                }
            }

            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // The target gets the container's own specs unchanged, and the container then
                // reports the target's size.
                target.measure(widthMeasureSpec, heightMeasureSpec);
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (!(child instanceof RetailProgressView)) {
                        continue;
                    }
                    RetailProgressView progress = (RetailProgressView) child;
                    // Each progress view is forced to the target's exact measured size.
                    progress.measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
                    // These write each progress view's fields, and setup() then re-centres the arc
                    // at radius 50. A 200x120 target gives bounds (50,10,150,110). Each pass also
                    // resets the sweep to 10.
                    progress.height = target.getMeasuredHeight();
                    progress.width = target.getMeasuredWidth();
                    progress.setup();
                }
                setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With useCenter false only the curve is drawn, from startAngle running sweepAngle degrees
        // clockwise.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is taken off the measured size itself: an exact 200x120 spec with 10 padding on
        // each side gives 180x100 and diameter 100.
        int scaledWidth = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
        int scaledHeight = getMeasuredHeight() - (getPaddingTop() + getPaddingBottom());
        diameter = scaledWidth < scaledHeight ? scaledWidth : scaledHeight;
        setMeasuredDimension(scaledWidth, scaledHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up only once; later attaches keep the first root.
        if (rootView == null) {
            findRootView(anchorView);
        }
    }

    private void findRootView(View v) {
        if (v == null || v.getRootView() == null) {
            return;
        } else {
            rootView = (ViewGroup) v.getRootView();
            if (rootView == null) {
                findRootViewRecursive(v);
            }
        }
    }

    /**
     * Climbs through View parents and keeps the topmost one only if it is a ViewGroup.
     */
    private void findRootViewRecursive(View v) {
        if (v.getParent() != null && v.getParent() instanceof View) {
            findRootViewRecursive((View) v.getParent());
        } else if (v instanceof ViewGroup) {
            rootView = (ViewGroup) v;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void start() {
        if (anchorView == null) {
            return;
        }
        // Cancelling and re-adding the single listener means repeated start calls restart from 0
        // degrees with one listener instead of stacking them.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(updateListener);
            setVisibility(VISIBLE);
            animator.start();
        }
    }

    @Override
    public final void stop() {
        if (anchorView == null) {
            return;
        }
        // With the listener removed the angles freeze; the sweep keeps its value until the next
        // setup.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            setVisibility(GONE);
        }
    }

    private void initUpdateListener() {
        if (updateListener == null) {
            updateListener = new ProgressUpdateListener(RetailProgressView.this);
        }
    }

    /**
     * One full turn per second at constant speed, restarting forever.
     */
    private void initAnimator() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360.0f);
            animator.setDuration(1000);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps the endless animator from running after the view leaves the window.
        stop();
    }

    /**
     * Holds the view through a WeakReference, so this listener alone does not keep the view
     * reachable.
     */
    static final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public WeakReference<RetailProgressView> viewRef;

        public ProgressUpdateListener(RetailProgressView retailProgressView) {
            viewRef = new WeakReference<RetailProgressView>(retailProgressView);
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            if (animation == null) {
                return;
            }
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            RetailProgressView view = viewRef.get();
            // Each frame sets the start to the animator's angle and widens the sweep by 2; past
            // 360 it drops back to 10, so 358 becomes 360, then 362 resets to 10.
            if (view != null && animation.getAnimatedValue() instanceof Float) {
                view.startAngle = (float) animation.getAnimatedValue();
                view.sweepAngle = view.sweepAngle + 2;
                if (view.sweepAngle > 360) {
                    view.sweepAngle = 10;
                }
                view.invalidate();
            }
        }
    }
}
