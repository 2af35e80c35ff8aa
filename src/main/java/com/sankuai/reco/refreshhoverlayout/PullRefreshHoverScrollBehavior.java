/*
 * Positions a content view in a CoordinatorLayout below a sibling whose behavior is
 * PullRefreshHoverHeaderBehavior, and shifts it as that header and a PullLoadMoreFooterBehavior
 * sibling move. The content is measured to the parent's height minus the header's hover height,
 * then laid out at the header's bottom, pulled up by the header's overflow offset. layoutDependsOn
 * makes both siblings dependencies, so onDependentViewChanged runs for each. That callback caches
 * their behaviors in headerBehavior and footerBehavior, which the footer branch and
 * getHeaderOffset read later. Most methods first check changeQuickRedirect and PatchProxy, and on
 * a match they return the dispatched result instead of running the body.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.reco.refreshhoverlayout.base.BaseBehavior;

import java.util.List;

public class PullRefreshHoverScrollBehavior extends BaseBehavior<View> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(611376625169086246L);
    }

    /**
     * Set in onDependentViewChanged when a header dependency changes, and null until then.
     */
    public PullRefreshHoverHeaderBehavior headerBehavior;
    /**
     * Set in onDependentViewChanged when a footer dependency changes, and null until then.
     */
    public PullLoadMoreFooterBehavior footerBehavior;
    /**
     * One rectangle reused by layoutChild and overwritten on each layout pass.
     */
    public Rect childBounds;

    public PullRefreshHoverScrollBehavior() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9da9d36324a1c4d83bf9db72a10c2963", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9da9d36324a1c4d83bf9db72a10c2963");
            return;
        }
        childBounds = new Rect();
    }

    /**
     * Constructor used when the behavior is declared with attributes, for example from a layout
     * file.
     */
    public PullRefreshHoverScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        childBounds = new Rect();
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, child, new Integer(parentWidthMeasureSpec), new Integer(widthUsed), new Integer(parentHeightMeasureSpec), new Integer(heightUsed)}, this, changeQuickRedirect, false, "54ecd85adbb5921561826d88ed2d3409", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, child, new Integer(parentWidthMeasureSpec), new Integer(widthUsed), new Integer(parentHeightMeasureSpec), new Integer(heightUsed)}, this, changeQuickRedirect, false, "54ecd85adbb5921561826d88ed2d3409");
        }
        //如果已经为定值，则不由Behavior控制height
        final int childLpHeight = child.getLayoutParams().height;
        // A fixed pixel height returns false, so CoordinatorLayout measures the child in its usual
        // way.
        if (childLpHeight != ViewGroup.LayoutParams.MATCH_PARENT &&
                childLpHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return false;
        }
        // Without a header among the dependencies, false is returned and the parent measures the
        // child itself.
        View header = findHeaderView(parent.getDependencies(child));
        if (header != null) {
            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // A spec size of zero, as an unspecified spec can carry, falls back to the parent's
            // current height.
            if (availableHeight == 0) {
                availableHeight = parent.getHeight();
            }
            // With 1920 available and a hover height of 120, the child gets 1800.
            int height = availableHeight - getHoverHeight(header);
            int heightMeasureSpec;
            // MATCH_PARENT gets exactly that height and WRAP_CONTENT gets it as an upper bound.
            if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
            }

            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec,
                    heightUsed);
            // Returning true tells CoordinatorLayout the child is already measured.
            return true;
        }
        return false;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.Behavior behavior = getBehavior(dependency);
        if (behavior == null) {
            return false;
        }
        // Only siblings with a header or footer behavior count, so callbacks arrive for those two
        // kinds alone.
        return behavior instanceof PullRefreshHoverHeaderBehavior ||
                behavior instanceof PullLoadMoreFooterBehavior;
    }

    // Places the child right below the header, pulled up by the header's overflow offset.
    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{parent, child, new Integer(layoutDirection)}, this, changeQuickRedirect, false, "819f4e3302b7ecaa1f8861bc1465bfc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent, child, new Integer(layoutDirection)}, this, changeQuickRedirect, false, "819f4e3302b7ecaa1f8861bc1465bfc1");
            return;
        }
        // If no dependency has a header behavior, this method does not lay out the child at all.
        List<View> dependencies = parent.getDependencies(child);
        View header = findHeaderView(dependencies);
        if (header != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            childBounds.left = parent.getPaddingLeft() + lp.leftMargin;
            childBounds.right = childBounds.left + child.getMeasuredWidth();
            // With a header bottom of 300, a top margin of 0 and an overflow offset of 40, the
            // child's top is 260.
            childBounds.top = header.getBottom() + lp.topMargin - getHeaderOffsetOf(header);
            // Width and height come from the measured size, so onMeasureChild must have run first.
            childBounds.bottom = childBounds.top + child.getMeasuredHeight();
            child.layout(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom);
        }
    }

    private int getHeaderOffsetOf(View child) {
        int height = 0;
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, "df57416528ce31439ad78e1c01a037ad", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, "df57416528ce31439ad78e1c01a037ad");
        }
        // Gives 0 unless the view has CoordinatorLayout params holding a header behavior.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) lp;
            final CoordinatorLayout.Behavior behavior = clp.getBehavior();
            if (behavior instanceof PullRefreshHoverHeaderBehavior) {
                height = ((PullRefreshHoverHeaderBehavior) behavior).getOverflowOffset();
            }
        }
        return height;
    }

    // Follows the header's overflow offset, or the footer's offset plus the header's.
    @Override
    public final boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                           @NonNull View child,
                           @NonNull View dependency) {
        // A dependency with neither behavior leaves this at 0, and the 0 is still applied below.
        int topOffset = 0;
        CoordinatorLayout.Behavior behavior = getBehavior(dependency);
        if (behavior instanceof PullRefreshHoverHeaderBehavior) {
            headerBehavior = (PullRefreshHoverHeaderBehavior) getBehavior(dependency);
            topOffset = headerBehavior.getOverflowOffset();
        } else if (behavior instanceof PullLoadMoreFooterBehavior) {
            footerBehavior = (PullLoadMoreFooterBehavior) getBehavior(dependency);
            // The header offset comes from the cached header behavior, so it is 0 until a header
            // change has been seen; a footer offset of -80 with a header offset of 40 gives -40.
            topOffset = ((PullLoadMoreFooterBehavior) behavior).getCurrentOffset() + getHeaderOffset();
        }
        setTopAndBottomOffset(topOffset);
        // Returning false tells CoordinatorLayout this callback did not report a change to the
        // child's size or position.
        return false;
    }

    private int getHeaderOffset() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee40ed7ae467b7718721643caff06416", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee40ed7ae467b7718721643caff06416");
        }
        // Uses the cached behavior instead of searching the dependencies again.
        if (headerBehavior != null) {
            return headerBehavior.getOverflowOffset();
        }
        return 0;
    }

    private float getFooterProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeca317559bf382e2a2329078f9f6de4", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeca317559bf382e2a2329078f9f6de4");
        }
        // Returns 0 until a footer dependency has changed at least once.
        if (footerBehavior == null) {
            return 0;
        }
        // The footer's dragOffset field is returned as a float.
        return footerBehavior.dragOffset;
    }

    private View findHeaderView(List<View> views) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, "40d48926cef5221521d336cbff1263ef", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, "40d48926cef5221521d336cbff1263ef");
        }
        // Dependencies are scanned in list order and the first one with header params wins; an
        // empty list gives null.
        for (View v : views) {
            final ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) lp).getBehavior() instanceof PullRefreshHoverHeaderBehavior) {
                return v;
            }
        }
        return null;
    }

    private int getHoverHeight(View child) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, "9dc10914995f4c3676138ed16bda1f50", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, "9dc10914995f4c3676138ed16bda1f50");
        }
        int height = 0;
        CoordinatorLayout.Behavior behavior = getBehavior(child);
        if (behavior instanceof PullRefreshHoverHeaderBehavior) {
            // The header view is cast to PullRefreshHoverLayout, so a header behavior attached to
            // another view type throws ClassCastException here.
            height = ((PullRefreshHoverHeaderBehavior) behavior).getHoverHeight((PullRefreshHoverLayout) child);
        }
        return height;
    }

}
