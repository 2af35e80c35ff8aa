/*
 * Acts as a nested-scrolling parent that offsets one child vertically through a ViewOffsetHelper;
 * the child is chosen by the slideScrollableChild attribute. The offset ranges from 0 to
 * maxScrollOffset, which is recomputed whenever that child's height changes, from maxTopMargin and
 * the child's top without offset. Upward drags first reduce the offset, downward drags the child
 * could not use raise it, and all flings are swallowed. Every change goes through
 * applyScrollOffset, which clamps the offset and reports a 0 to 1 ratio.
 */
package com.sankuai.wme.baseui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * <p> 作为NestedScrollingParent，使指定的可滚动子View随嵌套滚动上下滑动</p>
 */
public class SlideUpLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * Marks a missing slideScrollableChild id, in which case onFinishInflate sets nothing up.
     */
    private static final int UNSET_INT = -1;

    /**
     * Default for maxTopMargin when the attribute is absent; after the int cast it is -1 pixels.
     */
    private static final float UNSET_FLOAT = -1f;

    private static final String TAG = "SlideUpLayout";

    /**
     * Duration of animateScrollOffset's return to maxScrollOffset.
     */
    private static final int SLIDE_DURATION_MS = 50;

    @IdRes
    private final int scrollableChildId;

    @Nullable
    private View scrollableChild;
    @Nullable
    private ViewOffsetHelper scrollHelper;

    /**
     * In pixels; maxScrollOffset is chosen so that baseTopOffset plus it equals this value.
     */
    private final int maxTopMargin;
    /**
     * 可滚动view距离顶部的间距，非Y坐标
     **/
    private int baseTopOffset = Integer.MIN_VALUE;
    /**
     * Upper clamp bound, 0 until the first global layout, so every offset clamps to 0 before then.
     */
    private int maxScrollOffset = 0;
    /**
     * Last seen height of the child; MIN_VALUE forces the first global layout to compute the
     * offsets.
     */
    private int lastHeight = Integer.MIN_VALUE;

    private ValueAnimator animator;
    private OnScrollRatioListener scrollRatioListener;

    private final NestedScrollingParentHelper nestedScrollHelper;


    public SlideUpLayout(Context context) {
        this(context, null);
    }

    public SlideUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 below follow the order of this attribute array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.maxTopMargin, R.attr.slideScrollableChild});
        maxTopMargin  = (int)typedArray.getDimension(0, UNSET_FLOAT);
        scrollableChildId = typedArray.getResourceId(1, UNSET_INT);
        typedArray.recycle();
        nestedScrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (scrollableChildId != UNSET_INT){
            scrollableChild = findViewById(scrollableChildId);
            if (scrollableChild != null){
                scrollHelper = new ViewOffsetHelper(scrollableChild);
                scrollableChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    int childHeight = scrollableChild.getMeasuredHeight();
                    if (lastHeight != childHeight){
                        lastHeight = childHeight;
                        // 一开始可滚动view移动的距离是BaseTopOffSet+ topAndBottomOffset;
                        int curTopOffset = getTopAndBottomOffset();
                        // Subtracting the current offset recovers the top without the slide, so a
                        // recompute does not count the offset twice. Example: top 250 with offset
                        // 150 gives a base of 100, and maxTopMargin 300 then gives maxScrollOffset
                        // 200.
                        baseTopOffset = scrollableChild.getTop() - curTopOffset;
                        // 限制可滚动的距离不能超过maxTopMargin
                        maxScrollOffset = maxTopMargin - baseTopOffset;
                        // Every height change resets the child to the full offset, wherever it had
                        // been dragged.
                        applyScrollOffset(maxScrollOffset);
                    }
                }
            });
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (scrollHelper != null){
            // Runs on every layout pass, after the FrameLayout has placed the child.
            scrollHelper.onLayout();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
      // A new nested scroll stops any running slide animation. Only vertical scrolls are accepted,
      // and only when the child was found.
      cancelAnimation();
      return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL && scrollableChild !=null;
    }

    private void cancelAnimation() {
        if (animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedScrollHelper.onStopNestedScroll(target);
    }

    public final void animateScrollOffset() {
            // Animates from the current offset back to maxScrollOffset, and each frame goes
            // through applyScrollOffset, so the listener sees every step.
            animator = ValueAnimator.ofInt(getTopAndBottomOffset(), maxScrollOffset);
            animator.setDuration(SLIDE_DURATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    applyScrollOffset((Integer)animation.getAnimatedValue());
                }
            });
            animator.start();
        }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer drives the child once this view leaves the window.
        cancelAnimation();
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While the offset is above 0, upward drags shrink it before the target scrolls, and only
        // the distance moved is marked consumed. Offset 40 with dy 100 gives offset 0 and 40
        // consumed.
        int restDy = dy - consumed[1];
        int curTopOffset = getTopAndBottomOffset();
        if (curTopOffset > 0){
            if (restDy > 0) {
                applyScrollOffset(curTopOffset - restDy);
                consumed[1] += curTopOffset - getTopAndBottomOffset();
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        int curTopOffset = getTopAndBottomOffset();
        // Downward distance the child could not use (negative dyUnconsumed) raises the offset
        // toward maxScrollOffset. Example: offset 50 with dyUnconsumed -30 gives 80.
        if (curTopOffset < maxScrollOffset){
            if (dyUnconsumed < 0){
                applyScrollOffset(getTopAndBottomOffset() - dyUnconsumed);
                applyScrollOffset(curTopOffset - dyUnconsumed);
            }

        }

    }

    /**
     * Clamps to 0..maxScrollOffset; nothing moves before scrollHelper exists. The listener gets
     * the clamped offset divided by maxScrollOffset, so 150 of 300 gives 0.5, or 0 when there is
     * no range.
     */
    private void applyScrollOffset(int scrollOffset) {
        int clampedOffset = clampValue(scrollOffset, 0, maxScrollOffset);
        if (scrollHelper != null){
            scrollHelper.setTopAndBottomOffset(clampedOffset);
            if (scrollRatioListener != null){
                scrollRatioListener.onScrollRatioChanged(maxScrollOffset > 0 ? clampedOffset / (float)(maxScrollOffset) : 0f);
            }
        }
    }

    private int getTopAndBottomOffset(){
        // 0 before the helper exists, which matches the clamp floor.
        return scrollHelper == null ? 0 : scrollHelper.offset;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning true here and from onNestedFling claims every fling, so the child never flings
        // after a drag.
        return true;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollHelper.getNestedScrollAxes();
    }

    private int clampValue(int scrollOffset, int min, int max) {
        // An empty range gives 0 instead of an inverted clamp. This happens when maxTopMargin is
        // below baseTopOffset, which makes maxScrollOffset negative.
        if (min > max){
            return 0;
        }else if (scrollOffset < min){
            return min;
        } else if(scrollOffset >max){
            return max;
        }
        return scrollOffset;
    }

    public void setOnScrollRatioListener(OnScrollRatioListener scrollRatioListener){
        this.scrollRatioListener = scrollRatioListener;
    }

    /**
     * Receives the offset as a fraction of maxScrollOffset after each applied change.
     */
    public interface OnScrollRatioListener {
        void onScrollRatioChanged(float ratio);
    }
}
