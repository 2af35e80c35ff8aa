package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;

import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;
import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;

/**
 * What a sticky layout manager tells its sticky-header handler: layout, scroll, removal of all
 * views, attach and detach. The layout manager sets itself as layoutManager so the handler can
 * read the visible range.
 *
 * @param <T> the sticky data the data provider supplies
 */
public abstract class AbsStickyHandlerProxy<T> {

    /** Why the headers are updated; passed along for logging. */
    public enum UpdateHeaderScene {
        ON_LAYOUT_CHILDREN,
        BDC,
        SCROLL_VERTICALLY,
        SCROLL_HORIZONTALLY,
        REMOVE_AND_RECYCLE_ALL_VIEWS
    }

    /** View type of the list items that can stick. */
    public final int headerViewType;
    public final StickyDataProvider<T> dataProvider;
    public HeaderJsonSerializer layoutManager;
    public StickyChangeListener stickyListener;

    public AbsStickyHandlerProxy(int headerViewType, StickyDataProvider<T> dataProvider) {
        this.headerViewType = headerViewType;
        this.dataProvider = dataProvider;
    }

    public void setStickyListener(StickyChangeListener listener) {
        this.stickyListener = listener;
    }

    /** After a scroll by cost pixels (0 while sticky updates are paused). */
    public abstract void updateHeader(int cost, boolean stickyPaused, UpdateHeaderScene scene);

    public abstract void updateHeaderState(UpdateHeaderScene scene);

    /** Runs runnable (may be null) and then re-renders the headers. */
    public abstract void updateHeaderWithCallback(boolean stickyPaused, Runnable runnable, UpdateHeaderScene scene);

    public abstract void attachToRecyclerView(RecyclerView recyclerView);

    /** The list is detached: stop rendering headers until the next attach. */
    public abstract void pauseStickyUpdates();
}
