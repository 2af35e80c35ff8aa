/*
 * An AppBarLayout behavior that first lets the standard behavior handle each nested scroll and
 * pre-scroll. It then checks whether a non-touch nested scroll, such as a fling, is pushing the
 * app bar past an edge it has already reached. If so, it stops that nested scroll on the scrolling
 * target, so the fling does not keep driving an app bar that can move no further. It has no state
 * of its own and reads only the current offset and the app bar's total scroll range.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FixAppBarLayoutBehavior
        extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3255721338794296556L);
    }

    /**
     * The no-argument form lets the behavior be created in code.
     */
    public FixAppBarLayoutBehavior() {
    }

    /**
     * CoordinatorLayout uses this two-argument form to build the behavior when it is named in a
     * layout_behavior attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Object[] args = new Object[]{coordinatorLayout, appBarLayout, target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), Integer.valueOf(type)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "002aa6014162c5c6501b8764a0417af7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "002aa6014162c5c6501b8764a0417af7");
        } else {
            super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            // Passes dyUnconsumed, the part of the scroll the target could not use, as the
            // direction to test against the app bar's edges.
            this.stopNestedScrollAtEdge(dyUnconsumed, appBarLayout, target, type);
        }
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        Object[] args = new Object[]{coordinatorLayout, appBarLayout, target, Integer.valueOf(dx), Integer.valueOf(dy), consumed, Integer.valueOf(type)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "703ebd0d648832321d55d520095b984c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "703ebd0d648832321d55d520095b984c");
        } else {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
            // Passes the requested dy before the target has scrolled, so a fling is also stopped
            // during the pre-scroll stage.
            this.stopNestedScrollAtEdge(dy, appBarLayout, target, type);
        }
    }

    // stops non-touch nested scrolling once the app bar has reached its top or bottom edge
    private void stopNestedScrollAtEdge(int dy, AppBarLayout appBarLayout, View target, int type) {
        Object[] args = new Object[]{dy, appBarLayout, target, type};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9237e0d25a0a76f5c5ce8e0a9ea31c40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9237e0d25a0a76f5c5ce8e0a9ea31c40");
        } else if (type == 1) {
            int offset = this.getTopAndBottomOffset();
            // Offset 0 means fully expanded and minus the total scroll range means fully
            // collapsed. For a range of 300 at offset -300, a positive dy such as 12 stops the
            // scroll, as does any negative dy at offset 0.
            if (dy < 0 && offset == 0 || dy > 0 && offset == -appBarLayout.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, 1);
            }

        }
    }
}
