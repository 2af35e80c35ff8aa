/*
 * Linear layout manager that hands sticky headers to a StickyHeaderHandler2 built in the
 * constructor. It refreshes that handler after layout, view removal, vertical scrolling and
 * callback requests, and tags each refresh with a reason string. Attach and detach notify the
 * handler before the base class runs. The layout refresh gives the handler a lambda that reruns
 * the base layout, and a package-level static helper reaches the same base layout through a
 * private bridge.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.list.MSCLinearLayoutManager;
import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;
import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderHandler2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoneCopyStickyLinearLayoutManager extends MSCLinearLayoutManager implements StickyLayoutHost, HeaderJsonSerializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StickyHeaderHandler2 stickyHandler;

    static {
        Paladin.record(-6367413977860198817L);
    }

    public NoneCopyStickyLinearLayoutManager(RecyclerView list, int orientation, boolean reverseLayout, StickyDataProvider<StickyHeaderGroup> headerDataProvider) {
        // The list supplies the context, so it must be non-null; the handler receives the list,
        // this manager twice, and the header data provider.
        super(list.getContext(), orientation, reverseLayout);
        Object[] objArr = {list, new Integer(orientation), new Byte(reverseLayout ? (byte) 1 : 0), headerDataProvider};
        ChangeQuickRedirect changeQuickRedirect = NoneCopyStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c357b4ff2228ee76ea9da299d4e929cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c357b4ff2228ee76ea9da299d4e929cf");
            return;
        }
        this.stickyHandler = new StickyHeaderHandler2(list, this, headerDataProvider, this);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        this.stickyHandler.onAttach();
        super.onAttachedToWindow(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        this.stickyHandler.onDetach();
        super.onDetachedFromWindow(view, recycler);
    }

    /** Runs the base-class layout pass for the manager (used by the sticky runnable). */
    static void invokeSuperLayoutChildrenStatic(NoneCopyStickyLinearLayoutManager manager, RecyclerView.Recycler recycler, RecyclerView.State state) {
        manager.superLayoutChildren(recycler, state);
    }

    private void superLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Calls the base layout directly, skipping this class's override so that no further
        // refresh is triggered.
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // The lambda reruns only the base layout, not this override, so the handler can ask for a
        // second layout without recursing into another refresh.
        this.stickyHandler.refreshWith("onLayoutChildren", true, () -> super.onLayoutChildren(recycler, state));
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Passes false and no callback, unlike the layout refresh.
        this.stickyHandler.refreshWith("removeAllViews", false, null);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrollBy = super.scrollVerticallyBy(dy, recycler, state);
        // Refreshes only when some distance was consumed; there is no horizontal override, so
        // horizontal scrolls never refresh here.
        if (Math.abs(scrollBy) > 0) {
            this.stickyHandler.refresh("scrollBy");
        }
        return scrollBy;
    }

    @Override
    public final void updateHeaderWithCallback(Runnable runnable) {
        this.stickyHandler.refreshWith("updateHeadersStateWhenBdc", true, runnable);
    }

    @Override
    public final void setStickyListener(StickyChangeListener listener) {
        // Replaces any earlier listener on the handler, so only one listener is held at a time.
        this.stickyHandler.stickyListener = listener;
    }
}
