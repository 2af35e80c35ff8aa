/*
 * Drives a pull-to-refresh header inside a CoordinatorLayout, letting a PullRefreshHoverLayout
 * scroll upward until only its hover part stays visible. Each layout pass places the header
 * shifted up by its refresh header offset. It also finds the sibling whose behavior is a
 * PullRefreshHoverScrollBehavior and recomputes the lowest offset the header may reach. Nested
 * scroll callbacks from CoordinatorLayout go to private helpers: vertical starts are accepted,
 * pre-scroll and scroll deltas move the header through the inherited scrollBy, and non-touch
 * scrolls are stopped once the header reaches either limit. The last outside scroll target that
 * stopped, held weakly, decides whether the header itself may be dragged.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class PullRefreshHoverHeaderBehavior extends HeaderBehavior {
    /**
     * Static hook checked at the top of most methods: when the patch proxy reports support for a
     * call, the call is handed to it and its result returned instead of running the body that
     * follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused on every layout pass to hold the header's laid-out frame in parent coordinates, so
     * layout allocates no new Rect.
     */
    public Rect hoverBounds;
    /**
     * Looked up again on each layoutHeader call; null when no child has a
     * PullRefreshHoverScrollBehavior, which beginDrag treats the same as a hidden hover view.
     */
    public View hoverView;
    /**
     * Returned by getMaxOffset as the upper offset limit; both constructors set it to 2000.
     */
    public int maxVelocity;
    /**
     * Lowest offset the header may reach, recomputed by layoutHeader. It is returned by
     * getMinOffset and passed as the lower limit to scrollBy, and its negation is the drag range.
     */
    public int offset;
    /**
     * Outside scroll target recorded when a nested scroll stops; the weak reference does not keep
     * the view alive. Null means no recorded target, which lets canScrollTarget allow dragging.
     */
    public WeakReference<View> scrollTargetRef;

    static {
        Paladin.record(-4256539007246195127L);
    }

    public PullRefreshHoverHeaderBehavior() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c19356d4a57ce43d2477d6b374bc6110", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c19356d4a57ce43d2477d6b374bc6110");
            return;
        }
        this.hoverBounds = new Rect();
        // Offset stays 0 until the first layout pass computes the real lower limit.
        this.offset = 0;
        this.maxVelocity = 2000;
    }

    /**
     * Constructor CoordinatorLayout uses when the behavior is named in layout XML; it sets the
     * same defaults as the no-argument constructor.
     */
    public PullRefreshHoverHeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cafc36453fdc33a0df5608839f5d930e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cafc36453fdc33a0df5608839f5d930e");
            return;
        }
        this.hoverBounds = new Rect();
        this.offset = 0;
        this.maxVelocity = 2000;
    }

    /**
     * This and the other one-line overrides only call the superclass; declaring them final keeps
     * subclasses from changing them.
     */
    @Override
    public final void setHoverRefreshListener(HoverRefreshListener hoverRefreshListener) {
        super.setHoverRefreshListener(hoverRefreshListener);
    }

    @Override
    public final void setRefreshEnabled(boolean z) {
        super.setRefreshEnabled(z);
    }

    @Override
    public final boolean setTopAndBottomOffset(int i) {
        return super.setTopAndBottomOffset(i);
    }

    /**
     * When the header's layout height is WRAP_CONTENT (-2), it is measured with an UNSPECIFIED
     * height spec so it may grow past the parent, keeping the parent's width spec and the height
     * already used. Returning true tells CoordinatorLayout the child is measured; any other height
     * falls back to the superclass.
     */
    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int i4) {
        Object[] objArr = {coordinatorLayout, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "247f68a2989267036ba5f09288140348", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "247f68a2989267036ba5f09288140348")).booleanValue();
        }
        PullRefreshHoverLayout pullRefreshHoverLayout = (PullRefreshHoverLayout) view;
        if (((CoordinatorLayout.LayoutParams) pullRefreshHoverLayout.getLayoutParams()).height == -2) {
            coordinatorLayout.onMeasureChild(pullRefreshHoverLayout, i, i2, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), i4);
            return true;
        }
        return super.onMeasureChild(coordinatorLayout, view, i, i2, i3, i4);
    }

    /**
     * Hands off to acceptNestedScroll, which also clears the recorded scroll target at the start
     * of each nested scroll.
     */
    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, int i, int i2) {
        Object[] objArr = {coordinatorLayout, view, view2, view3, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c27e42e0474ea0dd10a02c6eb5c73d90", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c27e42e0474ea0dd10a02c6eb5c73d90")).booleanValue();
        }
        return acceptNestedScroll(coordinatorLayout, (PullRefreshHoverLayout) view, view2, view3, i, i2);
    }

    /**
     * Whether the header may be dragged depends only on the last recorded outside scroll target,
     * through canScrollTarget.
     */
    @Override
    public final boolean canDragView(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb81e5696b1a38ca42747d8f7f1e3f78", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb81e5696b1a38ca42747d8f7f1e3f78")).booleanValue();
        }
        return canScrollTarget((PullRefreshHoverLayout) view);
    }

    /**
     * Lets trackScrollTarget record the view whose nested scroll just ended.
     */
    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull View view2, int i) {
        Object[] objArr = {coordinatorLayout, view, view2, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1df2c0675454e20ecf4d96e30dd56a7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1df2c0675454e20ecf4d96e30dd56a7c");
        } else {
            trackScrollTarget(coordinatorLayout, (PullRefreshHoverLayout) view, view2, i);
        }
    }

    /**
     * Gives the header the first share of a positive dy before the target scrolls;
     * dispatchPreScroll decides when.
     */
    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull View view2, int i, int i2, @NonNull int[] iArr, int i3) {
        Object[] objArr = {coordinatorLayout, view, view2, new Integer(i), new Integer(i2), iArr, new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8141f87abe2582c3bd567cebd120f37d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8141f87abe2582c3bd567cebd120f37d");
        } else {
            dispatchPreScroll(coordinatorLayout, (PullRefreshHoverLayout) view, view2, i, i2, iArr, i3);
        }
    }

    /**
     * Feeds the dy the target left unconsumed into the header's offset.
     */
    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull View view2, int i, int i2, int i3, int i4, int i5) {
        Object[] objArr = {coordinatorLayout, view, view2, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40e0475dc32bd5d45331c7a86b1a2e2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40e0475dc32bd5d45331c7a86b1a2e2e");
        } else {
            dispatchScroll(coordinatorLayout, (PullRefreshHoverLayout) view, view2, i, i2, i3, i4, i5);
        }
    }

    /**
     * A fling is allowed when the point lies over one of the header's scrollable children;
     * otherwise the superclass decides.
     */
    @Override
    public final boolean canFling(View view, float f, float f2) {
        Object[] objArr = {view, new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "695843d04be09f874e028cc39c61e046", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "695843d04be09f874e028cc39c61e046")).booleanValue();
        }
        return isPointInScrollableChild((PullRefreshHoverLayout) view, f, f2);
    }

    /**
     * Drag range is the distance from 0 down to the lower limit, computed in getScrollRange.
     */
    @Override
    public final int canDragViewHeight(View view) {
        return getScrollRange((PullRefreshHoverLayout) view);
    }

    /**
     * The upper offset limit comes from maxVelocity, not from layout.
     */
    @Override
    public final int getMaxOffset() {
        return this.maxVelocity;
    }

    @Override
    public final void setOffsetRange(int i) {
        super.setOffsetRange(i);
    }

    /**
     * Layout is done by layoutHeader, which also refreshes hoverView and offset for the scroll
     * code.
     */
    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        Object[] objArr = {coordinatorLayout, view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56c941a3818dc1783b16e97d9d98981f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56c941a3818dc1783b16e97d9d98981f");
        } else {
            layoutHeader(coordinatorLayout, (PullRefreshHoverLayout) view, i);
        }
    }

    @Override
    public final void setAnimatedState(int i) {
        super.setAnimatedState(i);
    }

    @Override
    public final void finishRefresh() {
        super.finishRefresh();
    }

    /**
     * Lower limit as last computed by layoutHeader; before the first layout it is 0.
     */
    @Override
    public final int getMinOffset() {
        return this.offset;
    }

    /**
     * Moves the header through scrollByInternal so the header also hears about its new offset.
     */
    @Override
    public final int consumeVerticalScroll(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int i4) {
        Object[] objArr = {coordinatorLayout, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42fb9643d8cee041f553b15bedf78c1f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42fb9643d8cee041f553b15bedf78c1f")).intValue();
        }
        return scrollByInternal(coordinatorLayout, (PullRefreshHoverLayout) view, i, i2, i3, i4);
    }

    /**
     * Same WRAP_CONTENT measuring as onMeasureChild, taking the header already typed as
     * PullRefreshHoverLayout.
     */
    private boolean measureChildIfWrap(CoordinatorLayout coordinatorLayout, PullRefreshHoverLayout pullRefreshHoverLayout, int i, int i2, int i3, int i4) {
        View view = pullRefreshHoverLayout;
        Object[] objArr = {coordinatorLayout, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "247f68a2989267036ba5f09288140348", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "247f68a2989267036ba5f09288140348")).booleanValue();
        } else if (((CoordinatorLayout.LayoutParams) pullRefreshHoverLayout.getLayoutParams()).height == -2) {
            coordinatorLayout.onMeasureChild(view, i, i2, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), i4);
            return true;
        } else {
            return super.onMeasureChild(coordinatorLayout, view, i, i2, i3, i4);
        }
    }

    /**
     * Places the header from its margins and the parent's padding, then sets the lower offset
     * limit from whether a hover view is showing.
     */
    private void layoutHeader(CoordinatorLayout coordinatorLayout, PullRefreshHoverLayout pullRefreshHoverLayout, int i) {
        Object[] objArr = {coordinatorLayout, pullRefreshHoverLayout, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56c941a3818dc1783b16e97d9d98981f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56c941a3818dc1783b16e97d9d98981f");
            return;
        }
        PullRefreshHoverLayout pullRefreshHoverLayout2 = pullRefreshHoverLayout;
        CoordinatorLayout coordinatorLayout2 = coordinatorLayout;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) pullRefreshHoverLayout2.getLayoutParams();
        // Must be found before beginDrag below, which reads this field.
        this.hoverView = findHoverView(coordinatorLayout2);
        int refreshHeaderOffset = pullRefreshHoverLayout.getRefreshHeaderOffset();
        this.hoverBounds.left = layoutParams.leftMargin + coordinatorLayout.getPaddingLeft();
        // Shifted up by the refresh header offset so that part sits above the parent's padded top;
        // with topMargin 0, padding 0 and an offset of 150, top is -150.
        this.hoverBounds.top = (layoutParams.topMargin - refreshHeaderOffset) + coordinatorLayout.getPaddingTop();
        this.hoverBounds.right = this.hoverBounds.left + pullRefreshHoverLayout.getMeasuredWidth();
        this.hoverBounds.bottom = this.hoverBounds.top + pullRefreshHoverLayout.getMeasuredHeight();
        pullRefreshHoverLayout2.layout(this.hoverBounds.left, this.hoverBounds.top, this.hoverBounds.right, this.hoverBounds.bottom);
        // With a visible hover view the header stops at its hover height; otherwise it may scroll to the parent's height.
        if (beginDrag()) {
            // Example: hover height 100, refresh offset 150 and header height 400 give 100 + 150 -
            // 400 = -150, so the header can move up 150 px, ending at top -300 and bottom 100 with
            // its hover part showing.
            this.offset = (pullRefreshHoverLayout.getHoverHeight() + refreshHeaderOffset) - pullRefreshHoverLayout.getHeight();
        } else {
            // Without a hover view the recorded target is dropped, so canScrollTarget allows
            // dragging again.
            this.scrollTargetRef = null;
            // Example: parent height 1000, refresh offset 150 and header height 400 give 1000 +
            // 150 - 400 = 750.
            this.offset = (coordinatorLayout.getHeight() + refreshHeaderOffset) - pullRefreshHoverLayout.getHeight();
        }
        super.setOffsetRange(refreshHeaderOffset);
    }

    /**
     * Returns the first child, in child order, whose CoordinatorLayout behavior is a
     * PullRefreshHoverScrollBehavior, or null if none. The cast relies on children of a
     * CoordinatorLayout carrying CoordinatorLayout.LayoutParams.
     */
    private View findHoverView(CoordinatorLayout coordinatorLayout) {
        Object[] objArr = {coordinatorLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26f1718388090159f0c5dd7ab804ae2e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26f1718388090159f0c5dd7ab804ae2e");
        }
        for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
            View childAt = coordinatorLayout.getChildAt(i);
            if (((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() instanceof PullRefreshHoverScrollBehavior) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * True only when a hover view exists and is VISIBLE. INVISIBLE and GONE both count as no
     * hover, which switches layoutHeader to the parent-height limit.
     */
    private boolean beginDrag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c04a1b9fd1ca4f872a538325da4d3925", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c04a1b9fd1ca4f872a538325da4d3925")).booleanValue();
        } else if (this.hoverView != null) {
            return this.hoverView.getVisibility() != View.INVISIBLE && this.hoverView.getVisibility() != View.GONE;
        }
        return false;
    }

    /**
     * Calls the superclass first so its start handling still runs. Clearing scrollTargetRef
     * afterward means canScrollTarget allows dragging until the next stop records a target.
     */
    private boolean acceptNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullRefreshHoverLayout pullRefreshHoverLayout, @NonNull View view, @NonNull View view2, int i, int i2) {
        Object[] objArr = {coordinatorLayout, pullRefreshHoverLayout, view, view2, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c27e42e0474ea0dd10a02c6eb5c73d90", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c27e42e0474ea0dd10a02c6eb5c73d90")).booleanValue();
        }
        super.onStartNestedScroll(coordinatorLayout, pullRefreshHoverLayout, view, view2, i, i2);
        // only vertical nested scrolls are accepted
        boolean z = (i & 2) != 0;
        this.scrollTargetRef = null;
        return z;
    }

    /**
     * After the superclass stop handling, remembers the stopped view unless it is one of the
     * header's own scrollable children, so only an outside target gates dragging. A later stop
     * from another outside view replaces the earlier one.
     */
    private void trackScrollTarget(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullRefreshHoverLayout pullRefreshHoverLayout, @NonNull View view, int i) {
        CoordinatorLayout coordinatorLayout2 = coordinatorLayout;
        PullRefreshHoverLayout pullRefreshHoverLayout2 = pullRefreshHoverLayout;
        Object[] objArr = {coordinatorLayout2, pullRefreshHoverLayout2, view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1df2c0675454e20ecf4d96e30dd56a7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1df2c0675454e20ecf4d96e30dd56a7c");
            return;
        }
        super.onStopNestedScroll(coordinatorLayout, pullRefreshHoverLayout, view, i);
        if (!pullRefreshHoverLayout.getChildScrollAbleList().contains(view)) {
            this.scrollTargetRef = new WeakReference<>(view);
        }
    }

    /**
     * Only positive dy is ever taken here. The header's offset moves through scrollBy with
     * this.offset and 0 as limits, and the amount scrollBy returns is written to iArr[1] as
     * consumed y, so the target scrolls only the rest.
     */
    private void dispatchPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullRefreshHoverLayout pullRefreshHoverLayout, @NonNull View view, int i, int i2, @NonNull int[] iArr, int i3) {
        CoordinatorLayout coordinatorLayout2 = coordinatorLayout;
        PullRefreshHoverLayout pullRefreshHoverLayout2 = pullRefreshHoverLayout;
        Object[] objArr = {coordinatorLayout2, pullRefreshHoverLayout2, view, new Integer(i), new Integer(i2), iArr, new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8141f87abe2582c3bd567cebd120f37d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8141f87abe2582c3bd567cebd120f37d");
            return;
        }
        CoordinatorLayout.Behavior behavior = getChildBehavior(view);
        // A target whose behavior is a PullRefreshHoverScrollBehavior always lets the header take
        // a positive dy first.
        if (behavior == null || !(getChildBehavior(view) instanceof PullRefreshHoverScrollBehavior) || i2 == 0) {
            // For any other target, or a zero dy, the header takes the delta only while the
            // inherited overflowOffset is above 0; negative dy reaches the header later through
            // onNestedScroll if the target leaves it unconsumed.
            if ((behavior == null || !(getChildBehavior(view) instanceof PullRefreshHoverScrollBehavior) || i2 == 0) && i2 > 0 && this.overflowOffset > 0.0f) {
                iArr[1] = scrollBy(coordinatorLayout2, pullRefreshHoverLayout2, i2, this.offset, 0, i3);
                // Checked after moving, so a non-touch scroll that has just reached a limit is
                // stopped at once.
                stopNestedScrollIfNeeded(i2, pullRefreshHoverLayout2, view, i3);
            }
        } else if (i2 > 0) {
            iArr[1] = scrollBy(coordinatorLayout2, pullRefreshHoverLayout2, i2, this.offset, 0, i3);
            stopNestedScrollIfNeeded(i2, pullRefreshHoverLayout2, view, i3);
        }
    }

    /**
     * Applies the unconsumed dy (i4) to the header with the same limits as the pre-scroll. The
     * amount scrollBy returns is dropped because onNestedScroll has no consumed array to fill. A
     * non-touch scroll that reaches either limit is then stopped.
     */
    private void dispatchScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullRefreshHoverLayout pullRefreshHoverLayout, @NonNull View view, int i, int i2, int i3, int i4, int i5) {
        Object[] objArr = {coordinatorLayout, pullRefreshHoverLayout, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40e0475dc32bd5d45331c7a86b1a2e2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40e0475dc32bd5d45331c7a86b1a2e2e");
            return;
        }
        scrollBy(coordinatorLayout, pullRefreshHoverLayout, i4, this.offset, 0, i5);
        stopNestedScrollIfNeeded(i4, pullRefreshHoverLayout, view, i5);
    }

    /**
     * Public accessor that reads the hover height straight from the given header.
     */
    public int getHoverHeight(PullRefreshHoverLayout pullRefreshHoverLayout) {
        Object[] objArr = {pullRefreshHoverLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26174747dc1fe1a47de7214d818128a4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26174747dc1fe1a47de7214d818128a4")).intValue();
        }
        return pullRefreshHoverLayout.getHoverHeight();
    }

    /**
     * With no recorded target, dragging is allowed. Otherwise dragging is allowed only while the
     * target is still referenced, shown, and unable to scroll toward negative y. This keeps the
     * header from moving while that list still has content above.
     */
    private boolean canScrollTarget(PullRefreshHoverLayout pullRefreshHoverLayout) {
        Object[] objArr = {pullRefreshHoverLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb81e5696b1a38ca42747d8f7f1e3f78", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb81e5696b1a38ca42747d8f7f1e3f78")).booleanValue();
        } else if (this.scrollTargetRef == null) {
            return true;
        } else {
            View view = this.scrollTargetRef.get();
            return (view == null || !view.isShown() || view.canScrollVertically(-1)) ? false : true;
        }
    }

    /**
     * Builds each scrollable child's bounds from getLocationOnScreen, so f and f2 must be screen
     * coordinates; they are truncated to int before the test. Example: a child at screen (0, 300)
     * sized 1080x600 contains (540.7, 899.9), tested as (540, 899). With no hit or an empty list,
     * the superclass decides.
     */
    private boolean isPointInScrollableChild(PullRefreshHoverLayout pullRefreshHoverLayout, float f, float f2) {
        Object[] objArr = {pullRefreshHoverLayout, new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "695843d04be09f874e028cc39c61e046", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "695843d04be09f874e028cc39c61e046")).booleanValue();
        }
        List<View> childScrollAbleList = pullRefreshHoverLayout.getChildScrollAbleList();
        for (int i = 0; i < childScrollAbleList.size(); i++) {
            View view = childScrollAbleList.get(i);
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            Rect rect = new Rect(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
            if (rect.contains((int) f, (int) f2)) {
                return true;
            }
        }
        return super.canFling(pullRefreshHoverLayout, f, f2);
    }

    /**
     * The header's current offset, which the scrolling child below follows (guess: read as the
     * header's top-and-bottom offset).
     */
    public final int getOverflowOffset() {
        return getOffset();
    }

    /**
     * Example: an offset of -150 gives a range of 150; a positive offset gives a negative range.
     */
    private int getScrollRange(PullRefreshHoverLayout pullRefreshHoverLayout) {
        return -this.offset;
    }

    /**
     * After the superclass moves the header, the new offset is pushed to it through
     * dispatchOffsetChanged; the superclass's return value passes through unchanged.
     */
    private int scrollByInternal(CoordinatorLayout coordinatorLayout, PullRefreshHoverLayout pullRefreshHoverLayout, int i, int i2, int i3, int i4) {
        Object[] objArr = {coordinatorLayout, pullRefreshHoverLayout, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42fb9643d8cee041f553b15bedf78c1f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42fb9643d8cee041f553b15bedf78c1f")).intValue();
        }
        int consumeVerticalScroll = super.consumeVerticalScroll(coordinatorLayout, pullRefreshHoverLayout, i, i2, i3, i4);
        pullRefreshHoverLayout.dispatchOffsetChanged(getOffset());
        return consumeVerticalScroll;
    }

    /**
     * Acts only for type 1 (ViewCompat.TYPE_NON_TOUCH); touch scrolls are never stopped here. It
     * stops when dy is negative and the offset is at or above 0, or dy is positive and the offset
     * equals the lower limit. Example: with a limit of -150, an upward fling leaving the offset at
     * -150 stops, while one at -140 continues.
     */
    private void stopNestedScrollIfNeeded(int i, PullRefreshHoverLayout pullRefreshHoverLayout, View view, int i2) {
        Object[] objArr = {new Integer(i), pullRefreshHoverLayout, view, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ae7826e122b2186975d94e09f86d0e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ae7826e122b2186975d94e09f86d0e5");
        } else if (i2 == 1) {
            int offset2 = getOffset();
            if ((i < 0 && offset2 >= 0) || (i > 0 && offset2 == this.offset)) {
                // The target's own non-touch nested scroll is stopped first, then that of its
                // children when it is a ChildCoordinatorLayout.
                ViewCompat.stopNestedScroll(view, 1);
                stopChildNestedScroll(view);
            }
        }
    }

    /**
     * Only a ChildCoordinatorLayout is walked, and only one level deep; each direct child gets its
     * non-touch nested scroll stopped, and any other view is left alone.
     */
    private void stopChildNestedScroll(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f1b20211f2c5072f0f19fe981a8e954", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f1b20211f2c5072f0f19fe981a8e954");
        } else if (view instanceof ChildCoordinatorLayout) {
            ChildCoordinatorLayout childCoordinatorLayout = (ChildCoordinatorLayout) view;
            if (childCoordinatorLayout.getChildCount() > 0) {
                int childCount = childCoordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ViewCompat.stopNestedScroll(childCoordinatorLayout.getChildAt(i), 1);
                }
            }
        }
    }
}
