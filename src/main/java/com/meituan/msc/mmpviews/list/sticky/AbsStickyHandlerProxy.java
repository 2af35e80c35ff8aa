package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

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
        REMOVE_AND_RECYCLE_ALL_VIEWS,
        ATTACH
    }

    /** The first constructor argument: the scroll container's id (StickyHandlerProxy calls it headerViewType). */
    public final int containerId;
    /** One provider under the two names the subclasses read. */
    public final StickyDataProvider<T> dataProvider;
    public final StickyDataProvider<T> stickyDataProvider;
    public HeaderJsonSerializer layoutManager;
    public StickyChangeListener stickyListener;
    /** Where StickyHandlerProxy draws its header copy; null: the list's parent. */
    public ViewGroup renderTarget;

    public AbsStickyHandlerProxy(int containerId, StickyDataProvider<T> dataProvider) {
        this.containerId = containerId;
        this.dataProvider = dataProvider;
        this.stickyDataProvider = dataProvider;
    }

    public void setStickyListener(StickyChangeListener listener) {
        this.stickyListener = listener;
    }

    public void setStickyChangeListener(StickyChangeListener listener) {
        setStickyListener(listener);
    }

    // The layout managers call the update*/attachToRecyclerView/pauseStickyUpdates names, which
    // StickyHandlerProxy overrides; StickyHandleProxy overrides the on*/refreshHeaders names that
    // they hand on to.

    /** After a scroll by cost pixels (0 while sticky updates are paused). */
    public void updateHeader(int cost, boolean stickyPaused, UpdateHeaderScene scene) {
        onScrollChanged(cost, stickyPaused, scene);
    }

    /** Shows the headers again from the positions already worked out. */
    public void updateHeaderState(UpdateHeaderScene scene) {
        refreshHeaders(false, null, scene);
    }

    /** Runs runnable (may be null) and then re-renders the headers. */
    public void updateHeaderWithCallback(boolean stickyPaused, Runnable runnable, UpdateHeaderScene scene) {
        refreshHeaders(stickyPaused, runnable, scene);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        onAttach(recyclerView);
    }

    /** The list is detached: stop rendering headers until the next attach. */
    public void pauseStickyUpdates() {
        onDetach();
    }

    public void onScrollChanged(int cost, boolean stickyPaused, UpdateHeaderScene scene) {
    }

    public void refreshHeaders(boolean forceCheck, Runnable callback, UpdateHeaderScene scene) {
    }

    public void onAttach(RecyclerView recyclerView) {
    }

    public void onDetach() {
    }
}
