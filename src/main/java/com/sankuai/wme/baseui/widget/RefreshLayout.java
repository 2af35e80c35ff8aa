/*
 * Watches its first child, when that child is an AbsListView, and calls a ScrollToBottomListener
 * once the list shows its last item and the user has dragged upward by at least the touch slop.
 * Touch positions are recorded in dispatchTouchEvent before events reach the children. The check
 * runs both on finger up and on each scroll callback from the list. The list is found during
 * layout, and setting this layout as its scroll listener replaces any listener set on it earlier.
 */
package com.sankuai.wme.baseui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

@TargetApi(23)
public class RefreshLayout extends RelativeLayout implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until a layout pass finds an AbsListView as child 0.
     */
    public AbsListView listView;
    public ScrollToBottomListener scrollObserver;
    /**
     * Raw screen Y of the last down event and of the latest move event; the upward drag distance
     * is their difference.
     */
    public int touchDownY;
    public int touchMoveY;
    /**
     * Minimum drag distance in pixels, taken from ViewConfiguration, before a gesture counts as a
     * pull toward more items.
     */
    public int touchSlop;

    public interface ScrollToBottomListener {
        void onScrollToBottom();
    }

    /**
     * ScrollToBottomListener under the name some screens implement.
     */
    public interface OnScrollObserver extends ScrollToBottomListener {
    }

    static {
        Paladin.record(2014698373149386486L);
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    public RefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // The lookup repeats on every layout until a list is found, so a list that becomes child 0
        // later is still picked up.
        if (this.listView == null) {
            getAbsListView();
        }
    }

    private void getAbsListView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad5952c58f41edf59c764e5e166993cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad5952c58f41edf59c764e5e166993cf");
            return;
        }
        int childCount = getChildCount();
        AppLogger.logDebug("RefreshLayout childs:" + childCount);
        // Only child 0 is checked. Any other arrangement leaves listView null, and then the
        // listener never fires.
        if (childCount > 0) {
            View childAt = getChildAt(0);
            if (childAt instanceof AbsListView) {
                this.listView = (AbsListView) childAt;
                // AbsListView keeps a single scroll listener, so this replaces any listener set
                // before.
                this.listView.setOnScrollListener(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // MotionEvent codes: 0 is down, 1 is up, 2 is move. Down resets both positions, so a tap
        // without movement gives a distance of zero.
        if (action == 0) {
            this.touchDownY = (int) motionEvent.getRawY();
            this.touchMoveY = this.touchDownY;
        } else if (action != 1) {
            if (action == 2) {
                this.touchMoveY = (int) motionEvent.getRawY();
            }
        } else if (shouldLoadMore()) {
            notifyScrollToBottom();
        }
        // Events always continue to the children; this layout only observes them and never
        // consumes them.
        return super.dispatchTouchEvent(motionEvent);
    }

    private boolean shouldLoadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccf7826ab2045fe071cb5168e0bd655f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccf7826ab2045fe071cb5168e0bd655f")).booleanValue();
        }
        // Both conditions must hold, so a list that merely shows its last item, without an upward
        // drag, does not trigger.
        return isLastItemVisible() && isDragDistanceReached();
    }

    private boolean isLastItemVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edc2639340d33345765133cc0e2a4296", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edc2639340d33345765133cc0e2a4296")).booleanValue();
        }
        AbsListView absListView = this.listView;
        if (absListView != null && absListView.getAdapter() != null) {
            // Count minus one is the position of the last item. Example: with 20 items, a last
            // visible position of 19 gives true.
            return this.listView.getLastVisiblePosition() == this.listView.getAdapter().getCount() - 1;
        }
        return false;
    }

    private boolean isDragDistanceReached() {
        // Example: down at 800 and last move at 760 with a slop of 16 gives 40 >= 16, so true. A
        // downward drag gives a negative value and false.
        return this.touchDownY - this.touchMoveY >= this.touchSlop;
    }

    private void notifyScrollToBottom() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32d60cbbbbbda643dab1034ea369c7c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32d60cbbbbbda643dab1034ea369c7c0");
            return;
        }
        ScrollToBottomListener scrollToBottomListener = this.scrollObserver;
        if (scrollToBottomListener != null) {
            scrollToBottomListener.onScrollToBottom();
        }
    }

    /**
     * Passing null clears the listener; notifyScrollToBottom then does nothing.
     */
    public void setOnScrollObserver(ScrollToBottomListener scrollToBottomListener) {
        this.scrollObserver = scrollToBottomListener;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // Runs on each scroll callback using the positions from the most recent gesture, so the
        // listener may be called many times while the last item stays visible.
        if (shouldLoadMore()) {
            notifyScrollToBottom();
        }
    }
}
