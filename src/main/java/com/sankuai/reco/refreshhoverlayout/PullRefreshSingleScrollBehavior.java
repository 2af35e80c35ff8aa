/*
 * Moves the scrolling content to follow the pull-to-refresh header and the load-more footer.
 * CoordinatorLayout calls onDependentViewChanged whenever either sibling changes: the header's
 * offset is used as is, while the footer's offset is added to the last known header scroll offset,
 * and the sum goes through the base onScroll. Each dependency's behavior is stored in a field as
 * it reports, so the footer case can read the header's offset.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.reco.refreshhoverlayout.base.BaseBehavior;

public class PullRefreshSingleScrollBehavior extends BaseBehavior<View> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3476279556072813037L);
    }

    public PullRefreshSingleBehavior mRefreshBehavior;
    public PullLoadMoreFooterBehavior mLoadMoreBehavior;


    public PullRefreshSingleScrollBehavior() {
    }

    public PullRefreshSingleScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "feb8412b9785437b8d5ae481cca82961", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "feb8412b9785437b8d5ae481cca82961");
            return;
        }
    }

    /**
     * Depends on any sibling whose behavior is one of the two pull behaviors, so CoordinatorLayout
     * lays those out first and reports their changes here.
     */
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (PatchProxy.isSupport(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "a77547d44d1ff47925b68d621f7100a2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "a77547d44d1ff47925b68d621f7100a2");
        }
        final CoordinatorLayout.Behavior<?> behavior = getBehavior(dependency);
        return behavior instanceof PullLoadMoreFooterBehavior
                || behavior instanceof PullRefreshSingleBehavior;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (PatchProxy.isSupport(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "30a624d64a06528564617ba262fc05c2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "30a624d64a06528564617ba262fc05c2");
        }
        final CoordinatorLayout.Behavior<?> behavior = getBehavior(dependency);
        // Stays 0 for any other behavior, though layoutDependsOn admits only these two.
        int offset = 0;
        if (behavior instanceof PullRefreshSingleBehavior) {
            mRefreshBehavior = (PullRefreshSingleBehavior) behavior;
            offset = mRefreshBehavior.getOffset();
        }

        if (behavior instanceof PullLoadMoreFooterBehavior) {
            mLoadMoreBehavior = (PullLoadMoreFooterBehavior) behavior;
            // The footer offset stacks on the header's, e.g. footer 40 with header 0 gives 40;
            // before the header has reported, its share counts as 0.
            offset = mLoadMoreBehavior.getCurrentOffset() + getRefreshOffset();
        }

        onScroll(offset);

        return false;
    }

    /**
     * Returns 0 until onDependentViewChanged has seen the header behavior.
     */
    private int getRefreshOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "682163190ae896718f6a42466ea339de", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "682163190ae896718f6a42466ea339de");
        }
        int offset = 0;
        if (mRefreshBehavior != null) {
            offset = mRefreshBehavior.getScrollOffset();
        }
        return offset;
    }
}
