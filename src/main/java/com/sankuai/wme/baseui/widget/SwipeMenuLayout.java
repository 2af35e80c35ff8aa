/*
 * Shows a content view with menu views beside it that are revealed by scrolling the whole layout
 * horizontally. The first visible child, at index 0, is the content. Later children are menus laid
 * out outside the measured width, on the right when startLayout is true and on the left otherwise.
 * smoothOpen and smoothClose animate scrollX to plus or minus menuWidth and back to 0, cancelling
 * any running animation first, and menuOpen is updated when an animation ends. Long clicks are
 * refused while the layout is scrolled beyond the touch slop.
 */
package com.sankuai.wme.baseui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SwipeMenuLayout extends ViewGroup {

    public static final String logTag = "jdoe/SwipeMenuLayout";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Updated during each measure pass when the child at index 0 is visible.
     */
    public View contentView;
    public int maxChildHeight;
    public int touchSlop;
    public boolean swipeEnabled;
    /**
     * Set only when an open or close animation ends, or immediately by close().
     */
    public boolean menuOpen;
    /**
     * Both animators are kept so cancelAnimations can stop whichever one is still running.
     */
    public ValueAnimator closeAnimator;
    public ValueAnimator openAnimator;
    /**
     * Sum of the measured widths of visible children after index 0; this is the scroll distance
     * used to open.
     */
    public int menuWidth;
    public VelocityTracker velocityTracker;
    /**
     * Chooses the side for the menus and the sign of the open scroll; init sets it to true.
     */
    public boolean startLayout;

    static {
        Paladin.record(-1658257988051201111L);
    }

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs exactly once.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private SwipeMenuLayout setStartLayout(boolean style) {
        this.startLayout = style;
        return this;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        swipeEnabled = true;
        startLayout = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here is provisional and is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setClickable(true);
        menuWidth = 0;
        maxChildHeight = 0;
        int childCount = getChildCount();
        // A MATCH_PARENT child can only get its final height once this layout's own height is
        // known, which is not the case unless the height spec is EXACTLY.
        final boolean measureMatchParentChildren =
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        boolean matchParentChildren = false;

        int maxContentWidth = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            child.setClickable(true);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                if (measureMatchParentChildren && lp.height == LayoutParams.MATCH_PARENT) {
                    matchParentChildren = true;
                }
                // Example: content 1080 wide and menus 200 and 150 give a measured width of 1080
                // plus padding and a menuWidth of 350.
                if (i > 0) {
                    menuWidth += child.getMeasuredWidth();
                } else {
                    contentView = child;
                    maxContentWidth = child.getMeasuredWidth();
                }
            }
        }

        // Only the content width counts toward the width, so the menus sit outside the visible
        // bounds until the layout scrolls.
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + maxContentWidth, maxChildHeight + getPaddingTop() + getPaddingBottom());

        if (matchParentChildren) {
            measureMatchParentChildren(childCount, widthMeasureSpec);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Second pass that gives each visible MATCH_PARENT child an exact height equal to this
     * layout's measured height.
     */
    private void measureMatchParentChildren(int childCount, int widthMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{childCount, widthMeasureSpec}, this, changeQuickRedirect, false, "7c7571be2f46f670daba43be69684bfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{childCount, widthMeasureSpec}, this, changeQuickRedirect, false, "7c7571be2f46f670daba43be69684bfe");
            return;
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    final int oldWidth = lp.width;
                    lp.width = child.getMeasuredWidth();
                    // Temporarily force children to reuse their old measured width
                    // Remeasure with new dimensions
                    measureChildWithMargins(child, widthMeasureSpec, 0, menuHeightSpec, 0);
                    // Restoring the width keeps the child's layout params as they were, so the
                    // next measure pass starts from the declared width.
                    lp.width = oldWidth;
                }
            }
        }
    }

    /**
     * menuLeft and menuRight both start at the left padding. With padding 0, content 1080 and
     * menus 200 and 150, startLayout places the menus at 1080..1280 and 1280..1430; otherwise they
     * go to -200..0 and -350..-200.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int menuLeft = 0, menuRight = 0;
        menuLeft += getPaddingLeft();
        menuRight += getPaddingLeft();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (i == 0) {
                    child.layout(menuLeft, getPaddingTop(), menuLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                    menuLeft += child.getMeasuredWidth();
                } else {
                    if (startLayout) {
                        child.layout(menuLeft, getPaddingTop(), menuLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                        menuLeft += child.getMeasuredWidth();
                    } else {
                        child.layout(menuRight - child.getMeasuredWidth(), getPaddingTop(), menuRight, getPaddingTop() + child.getMeasuredHeight());
                        menuRight -= child.getMeasuredWidth();
                    }
                }
            }
        }
    }

    /**
     * Long click on the content is turned off while the menu is open and turned back on by
     * smoothClose or close.
     */
    public final void smoothOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc2e797c12ca99d5403e3a01fdedf546", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc2e797c12ca99d5403e3a01fdedf546");
            return;
        }
        if (null != contentView) {
            contentView.setLongClickable(false);
        }

        cancelAnimations();

        // Example: startLayout true, menuWidth 350 and scrollX 0 animate 0 to 350, sliding the
        // content left to reveal the right-hand menus.
        openAnimator = ValueAnimator.ofInt(getScrollX(), startLayout ? menuWidth : -menuWidth);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        // The overshoot interpolator briefly scrolls past the target before settling on it.
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel() also ends the animation, so an open cancelled by smoothClose
                // still sets this to true until the close animation ends.
                menuOpen = true;
            }
        });
        openAnimator.setDuration(300).start();
    }

    /**
     * Stops both animators so that two of them never drive scrollX at the same time.
     */
    private void cancelAnimations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d857b44c79a80a792e4d3099658df7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d857b44c79a80a792e4d3099658df7e");
            return;
        }
        if (closeAnimator != null && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    public final void smoothClose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fce8e64201d741c57e336fd6d0ad723", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fce8e64201d741c57e336fd6d0ad723");
            return;
        }
        if (null != contentView) {
            contentView.setLongClickable(true);
        }

        cancelAnimations();

        // Always returns to scroll 0 from wherever the layout currently is, including midway
        // through an open.
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationEnd(Animator animation) {
                menuOpen = false;
            }
        });
        closeAnimator.setDuration(300).start();
    }

    /**
     * Closes instantly with no animation, and clears menuOpen right away rather than at the end of
     * an animation.
     */
    public final void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30b900d8eea1e0b73404cce397a3f7b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30b900d8eea1e0b73404cce397a3f7b3");
            return;
        }
        if (null != contentView) {
            contentView.setLongClickable(true);
        }

        cancelAnimations();

        scrollTo(0, 0);
        menuOpen = false;
    }

    @Override
    public boolean performLongClick() {
        // The absolute value covers both scroll directions: with a slop of 24, scrollX 350 or -350
        // is refused, while -10 goes on to the normal long click.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    private boolean isOpen() {
        return menuOpen;
    }
}
