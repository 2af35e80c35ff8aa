/*
 * Lets one child, named by the slide_target attribute, shift vertically inside a FrameLayout by an
 * offset kept between 0 and scrollRange. The offset is driven by nested scrolls from a scrolling
 * descendant and by a short animation. onFinishInflate finds the target, wraps it in offsetHelper
 * and registers a layout listener. Whenever the target's measured height changes, that listener
 * recomputes topOffset and scrollRange and snaps the offset to scrollRange. The nested-scroll
 * callbacks and the animator all move the offset through applyScroll, which clamps it, passes it
 * to offsetHelper and reports the ratio to the listener. Most methods first ask PatchProxy and,
 * when a redirect exists, dispatch the call there and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Works only once targetView is found in onFinishInflate. Without a slide_target attribute or a
 * matching descendant, offsetHelper stays null, no offset is ever applied and vertical nested
 * scrolls are refused.
 */
public class SlideUpLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * Resource id read from slide_target; it is -1 when the attribute is absent, which
     * onFinishInflate treats as no target.
     */
    private int targetViewId;

    /**
     * Static hook passed to each PatchProxy.isSupport call in this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int topOffset; //targetView 到 SlideLayout 顶部距离
    private int scrollRange; //targetView可移动的最大距离 collapsedHeight - topOffset
    /**
     * Read as a dimension from collapsed_height, defaulting to -1. scrollRange is derived from it,
     * so with the default scrollRange is negative whenever topOffset is 0 or more, and applyScroll
     * then clamps every offset to 0.
     */
    private int collapsedHeight;
    private int lastHeight; //用于比较上次targetView的高度 判断界面是否发生了变化
    /**
     * Set only in onFinishInflate. While it is null, onStartNestedScroll refuses scrolls, and
     * applyScroll and getScrollOffset see a null offsetHelper.
     */
    private View targetView;
    /**
     * Holds the animation started by animateToScrollRange, so cancelAnimation can stop it when a
     * nested scroll begins or the view is detached.
     */
    private ValueAnimator animator;
    private NestedScrollingParentHelper nestedScrollHelper; //用于处理targetView和滑动父组件之间的滑动关联
    private com.sankuai.wme.baseui.widget.ViewOffsetHelper offsetHelper; //控制view移动
    /**
     * Single listener told the offset ratio on every applyScroll while offsetHelper exists; when
     * null, nobody is told.
     */
    private ScrollRatioListener scrollRatioListener;

    /**
     * Receives clampedOffset / scrollRange, which lies from 0 to 1 when scrollRange is positive,
     * and 0 otherwise.
     */
    public interface ScrollRatioListener {
        void onScrollRatioChanged(float scrollRatio);
    }

    /**
     * Delegates to the two-argument constructor, which ends in the three-argument one, where all
     * fields are set up.
     */
    public SlideUpLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fb503639493bd16402b9d51971b96fdf", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fb503639493bd16402b9d51971b96fdf", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SlideUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "26ce626496b0495228a5220af9e49934", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "26ce626496b0495228a5220af9e49934", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d42d0abde803dfe5c1dfa955ece1b8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d42d0abde803dfe5c1dfa955ece1b8e", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // A missing attribute gives -1 and skips the lookup, so targetView stays null and the
        // method returns below without registering a listener.
        if (targetViewId != -1) {
            targetView = findViewById(targetViewId);
        }
        if (targetView == null) {
            return;
        }
        //初始化控制物体位移的辅助类
        offsetHelper = new com.sankuai.wme.baseui.widget.ViewOffsetHelper(targetView);
        //监听targetView尺寸变化
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs on every global layout pass but acts only when the measured height differs from
            // lastHeight. Because lastHeight starts at Integer.MIN_VALUE, the first pass always
            // acts.
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "126ce532ac4e6099f65eb24a0c62f463", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "126ce532ac4e6099f65eb24a0c62f463", new Class[0], Void.TYPE);
                    return;
                }
                //targetView高度变化时 需要重新确定topOffset和scrollRange 这两个代表targetView最终在slideLayout中的位置
                int height = targetView.getMeasuredHeight();
                if (lastHeight != height) {
                    lastHeight = height;
                    // topOffset is the target's getTop minus the offset currently held by
                    // offsetHelper. Example: collapsedHeight 300 and getTop 120 with a current
                    // offset of 20 give topOffset 100 and scrollRange 200, and applyScroll(200)
                    // then puts the target at the full range.
                    final int currentTop = getScrollOffset();
                    topOffset = targetView.getTop() - currentTop;
                    scrollRange = collapsedHeight - topOffset;
                    // Each height change snaps the offset to scrollRange, dropping any position
                    // the user had scrolled to. The listener then hears a ratio of 1 when the
                    // range is positive.
                    applyScroll(scrollRange);
                }
            }
        });
    }


    /**
     * Does all field setup; the other two constructors reach it through this(...).
     */
    public SlideUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c2f85ed4298bf7607a41d135d219191c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c2f85ed4298bf7607a41d135d219191c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //初始化参数
        topOffset = Integer.MIN_VALUE;
        scrollRange = 0;
        lastHeight = Integer.MIN_VALUE;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideUpLayout);
        // getDimension returns a float in pixels, and the int cast truncates it; for example 120.6
        // becomes 120.
        collapsedHeight = (int) typedArray.getDimension(R.styleable.SlideUpLayout_collapsed_height, -1);
        targetViewId = typedArray.getResourceId(R.styleable.SlideUpLayout_slide_target, -1);
        typedArray.recycle();

        // The helper records the accepted axes for getNestedScrollAxes and clears them in
        // onStopNestedScroll.
        nestedScrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "7c79bb535cef98f9afcabb32e7b64992", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "7c79bb535cef98f9afcabb32e7b64992", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Runs before offsetHelper.onLayout, so the offset is re-applied on top of the positions
        // super.onLayout just gave the children. The early return covers a layout with no target.
        super.onLayout(changed, left, top, right, bottom);
        if (offsetHelper == null) {
            return;
        }
        //重新应用位移属性
        offsetHelper.onLayout();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        if (PatchProxy.isSupport(new Object[]{child, target, new Integer(axes)}, this, changeQuickRedirect, false, "56cce7b8a87bc4fa8d1392ede05de792", 4611686018427387904L, new Class[]{View.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{child, target, new Integer(axes)}, this, changeQuickRedirect, false, "56cce7b8a87bc4fa8d1392ede05de792", new Class[]{View.class, View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        //如果是垂直方向滑动，那么我们需要处理事件，为了监听滑动效果
        cancelAnimation();
        // Only a purely vertical request is accepted. axes must equal SCROLL_AXIS_VERTICAL
        // exactly, so a request with both axes set is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL && targetView != null;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        if (PatchProxy.isSupport(new Object[]{child, target, new Integer(axes)}, this, changeQuickRedirect, false, "02794a9ed34b180c844fb43aab74b3fb", 4611686018427387904L, new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child, target, new Integer(axes)}, this, changeQuickRedirect, false, "02794a9ed34b180c844fb43aab74b3fb", new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (PatchProxy.isSupport(new Object[]{target, new Integer(dx), new Integer(dy), consumed}, this, changeQuickRedirect, false, "3de3990e0922628ba1ed803604e1a390", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, new Integer(dx), new Integer(dy), consumed}, this, changeQuickRedirect, false, "3de3990e0922628ba1ed803604e1a390", new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE);
            return;
        }
        //子视图里面的元素即将发生滑动变化
        //父视图有高度剩余 (上滑，view被收缩)
        int unconsumedDy = dy - consumed[1];
        int prevOffset = getScrollOffset();
        // Acts only on a positive dy while the offset is above 0, moving the offset toward 0
        // before the child scrolls. Example: offset 150 and dy 60 give applyScroll(90), and
        // consumed[1] rises by 60. A dy of 200 asks for -50, which clamps to 0 and consumes only
        // 150, leaving 50 for the child.
        if (prevOffset > 0 && unconsumedDy > 0) {
            //界面跟随手指移动
            applyScroll(prevOffset - unconsumedDy);
            // The consumed amount comes from the actual offset change after clamping, not from the
            // request, so the child receives exactly the part that was not used.
            consumed[1] += prevOffset - getScrollOffset();
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (PatchProxy.isSupport(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed)}, this, changeQuickRedirect, false, "72d58af917fcc0c9813bcc49a65f06c3", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed)}, this, changeQuickRedirect, false, "72d58af917fcc0c9813bcc49a65f06c3", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        //dyUnconsumed < 0 表示List在往下滚动，界面可能需要随之移动
        int prevOffset = getScrollOffset();
        // Acts when the child left a negative dy unused and the offset is below scrollRange.
        // Example: offset 50 with dyUnconsumed -30 ends at applyScroll(80), which is clamped to
        // scrollRange.
        if (prevOffset < scrollRange && dyUnconsumed < 0) {
            applyScroll(getScrollOffset() - dyUnconsumed);
            applyScroll(prevOffset - dyUnconsumed);
        }
    }

    /**
     * Returning true reports every fling as consumed by this parent, so the child does not fling
     * by itself, and no offset change happens on a fling.
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return true;
    }

    /**
     * Also returns true for every fling, whether or not the child consumed it; no offset change
     * happens here either.
     */
    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }

    @Override
    public int getNestedScrollAxes() {
        // Returns the axes the helper stored in onNestedScrollAccepted, or the redirect's value
        // when one exists.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e6bf6e050ea0c2567d7b35e8c145d57", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e6bf6e050ea0c2567d7b35e8c145d57", new Class[0], Integer.TYPE)).intValue() : nestedScrollHelper.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(View child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, "a8a6fd649a8ef1e6315e3587bc2eb328", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, "a8a6fd649a8ef1e6315e3587bc2eb328", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Clears the stored axes; the offset stays where the last scroll left it, and no settle
        // animation is started here.
        nestedScrollHelper.onStopNestedScroll(child);
    }

    /**
     * 取消变换属性动画
     */
    private void cancelAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c339321a63ca0c2e1287f2e11df5a184", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c339321a63ca0c2e1287f2e11df5a184", new Class[0], Void.TYPE);
        } else if (animator != null && animator.isRunning()) {
            animator.cancel();

        }
    }


    private int getScrollOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d12a4e70315f2270236287d46773cdb7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d12a4e70315f2270236287d46773cdb7", new Class[0], Integer.TYPE)).intValue();
        }
        // Reads offsetHelper.offset, or 0 before a target exists, so the prevOffset > 0 test in
        // onNestedPreScroll fails when there is no target.
        return offsetHelper == null ? 0 : offsetHelper.offset;
    }

    private void applyScroll(int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false, "53450d62f27f6500478d072b3895f04f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false, "53450d62f27f6500478d072b3895f04f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        //将偏移量限制在0到scrollRange之间，任一为负时取0
        int maxOffset = scrollRange;
        int clampedOffset = 0;
        // When a redirect exists for the clamp, its result replaces the inline computation below.
        if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(0), new Integer(maxOffset)}, this, changeQuickRedirect, false, "c8be29edf17a5ceea3caeb9e8fe85d76", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            clampedOffset = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(0), new Integer(maxOffset)}, this, changeQuickRedirect, false, "c8be29edf17a5ceea3caeb9e8fe85d76", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (maxOffset >= 0 && offset >= 0) {
            // Example: with scrollRange 200, an offset of 250 becomes 200, 120 stays 120, and -10
            // becomes 0.
            clampedOffset = offset > maxOffset ? maxOffset : offset;
        }
        // Without a target helper, nothing moves and the listener is not called.
        if (offsetHelper != null) {
            offsetHelper.setTopAndBottomOffset(clampedOffset);
            if (scrollRatioListener != null) {
                // The listener gets the clamped offset divided by scrollRange, or 0 when there is
                // no range. For example, 100 over 200 gives 0.5.
                scrollRatioListener.onScrollRatioChanged(scrollRange > 0 ? (float) clampedOffset / scrollRange : 0f);
            }
        }
    }


    /**
     * Animates from the current offset to scrollRange over 50 ms, calling applyScroll on each
     * update. scrollRange is read once at the start, so a range change during the animation is not
     * followed. cancelAnimation cuts the animation short when a nested scroll starts or the view
     * is detached.
     */
    public final void animateToScrollRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64dd8d7960d9fe480a2cdd6855e2c33f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64dd8d7960d9fe480a2cdd6855e2c33f", new Class[0], Void.TYPE);
            return;
        }
        animator = ValueAnimator.ofInt(getScrollOffset(), scrollRange);
        animator.setDuration(50);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "cb761c6fcb2e36d47ca013a7523c98a1", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "cb761c6fcb2e36d47ca013a7523c98a1", new Class[]{ValueAnimator.class}, Void.TYPE);
                } else {
                    // getAnimatedValue returns a boxed Integer that the cast unboxes, and each
                    // value still passes through the clamp in applyScroll.
                    applyScroll((int) animation.getAnimatedValue());
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fcd634e044abcfbe5dcdaab962c2109", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fcd634e044abcfbe5dcdaab962c2109", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Cancelling here stops update callbacks from calling applyScroll after the view has left
        // the window.
        cancelAnimation();
    }

    /**
     * Replaces any earlier listener; passing null stops ratio reports.
     */
    public void setOnScrollRatioListener(ScrollRatioListener scrollRatioListener) {
        this.scrollRatioListener = scrollRatioListener;
    }
}
