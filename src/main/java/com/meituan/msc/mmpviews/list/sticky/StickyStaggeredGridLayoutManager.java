/*
 * Extends StaggeredGridLayoutManager so that layout, scrolling, recycling and window attach or
 * detach each forward to an AbsStickyHandlerProxy that keeps the sticky header in step. The
 * constructor registers this manager as the proxy's layoutManager, which the proxy then uses to
 * query the first visible position. The stickyPaused flag, set through the StickyController
 * methods, makes scroll updates report a zero offset in paused mode. With preferSticky set, the
 * first or last visible position is chosen across spans by the child's on-screen top or bottom,
 * not by the order of the span array.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;

public class StickyStaggeredGridLayoutManager<T> extends StaggeredGridLayoutManager implements StickyController,
        HeaderJsonSerializer {
    public AbsStickyHandlerProxy<T> handlerProxy;
    public RecyclerView recyclerView;
    public boolean stickyPaused;
    public boolean preferSticky;

    public StickyStaggeredGridLayoutManager(RecyclerView recyclerView, int spanCount, int orientation,
                                            boolean preferSticky, AbsStickyHandlerProxy<T> handlerProxy) {
        super(spanCount, orientation);
        this.stickyPaused = false;
        this.recyclerView = recyclerView;
        this.preferSticky = preferSticky;
        this.handlerProxy = handlerProxy;
        // This must be set before any callback runs, because the proxy reads layoutManager during
        // attach and render.
        this.handlerProxy.layoutManager = this;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Layout always reports paused as true, whatever stickyPaused holds, so the proxy renders
        // after every layout pass.
        handlerProxy.updateHeaderWithCallback(true, null,
                AbsStickyHandlerProxy.UpdateHeaderScene.ON_LAYOUT_CHILDREN);
    }

    @Override
    public final void updateHeaderWithCallback(Runnable runnable) {
        // Same forced paused mode as after layout, with the caller's runnable run once the render
        // target is set.
        handlerProxy.updateHeaderWithCallback(true, runnable, AbsStickyHandlerProxy.UpdateHeaderScene.BDC);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int cost = super.scrollVerticallyBy(dy, recycler, state);
        // Only a non-zero consumed distance triggers an update, so a scroll that hits the list
        // edge and consumes 0 leaves the header alone.
        if (Math.abs(cost) > 0) {
            // while paused the header is updated without a scroll offset
            handlerProxy.updateHeader(stickyPaused ? 0 : cost, stickyPaused,
                    AbsStickyHandlerProxy.UpdateHeaderScene.SCROLL_VERTICALLY);
        }
        return cost;
    }

    @Override
    public void removeAndRecycleAllViews(@NonNull RecyclerView.Recycler recycler) {
        super.removeAndRecycleAllViews(recycler);
        handlerProxy.updateHeaderState(AbsStickyHandlerProxy.UpdateHeaderScene.REMOVE_AND_RECYCLE_ALL_VIEWS);
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        // The proxy attaches before the base class. This is the proxy's pauseStickyUpdates
        // counterpart, not this class's flag-only version.
        handlerProxy.attachToRecyclerView(recyclerView);
        super.onAttachedToWindow(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // The proxy's pauseStickyUpdates clears its RecyclerView and releases the renderer; this
        // differs from this class's pauseStickyUpdates, which only sets a flag.
        handlerProxy.pauseStickyUpdates();
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public int findFirstVisibleItemPosition() {
        // There is one entry per span. Example: [4, 5] with tops 20 and 0 returns 5 when
        // preferSticky is set, and 4 otherwise.
        int[] position = findFirstVisibleItemPositions(null);
        if (preferSticky) {
            int pos = findStickyPosition(position, true);
            if (pos != -1) {
                return pos;
            }
        }
        return position[0];
    }

    @Override
    public int findLastVisibleItemPosition() {
        int[] position = super.findLastVisibleItemPositions(null);
        if (preferSticky) {
            int pos = findStickyPosition(position, false);
            if (pos != -1) {
                return pos;
            }
        }
        // This guards an empty span array when no sticky choice was made.
        if (position == null || position.length == 0) {
            return -1;
        }
        return position[position.length - 1];
    }

    /**
     * Skips -1 entries and positions without an attached view, and returns -1 when none qualify.
     * For the first position it picks the smallest top; for the last it picks the largest bottom.
     */
    private int findStickyPosition(int[] position, boolean isFindFirstVisible) {
        int result = -1;
        int minTop = Integer.MAX_VALUE;
        int maxBottom = Integer.MIN_VALUE;

        if (position != null) {
            for (int p : position) {
                if (p != -1) {
                    View child = findViewByPosition(p);
                    if (child != null) {
                        int top = isFindFirstVisible ? child.getTop() : child.getBottom();
                        if (isCloserToEdge(top, isFindFirstVisible ? minTop : maxBottom, isFindFirstVisible)) {
                            result = p;
                            if (isFindFirstVisible) {
                                minTop = top;
                            } else {
                                maxBottom = top;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final void setStickyEnabled(boolean enabled) {
        // Only a StickyHandlerProxy can be enabled; any other proxy type ignores the call.
        if (handlerProxy instanceof StickyHandlerProxy) {
            ((StickyHandlerProxy) this.handlerProxy).setStickyEnabled(enabled);
        }
    }

    @Override
    public final void pauseStickyUpdates() {
        // This only changes scroll updates. Layout and callback updates still render.
        this.stickyPaused = true;
    }

    @Override
    public final void resumeStickyUpdates() {
        this.stickyPaused = false;
    }

    private boolean isCloserToEdge(int top, int closestTop, boolean isFindFirstVisible) {
        // The comparison is strict, so on a tie the earlier span entry is kept.
        return isFindFirstVisible ? top < closestTop : top > closestTop;
    }
}
