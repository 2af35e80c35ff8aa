/*
 * Connects a layout manager to a StickyHeaderRenderer for lists whose sticky data is a map keyed
 * by adapter position. The renderer is created lazily in attachToRecyclerView and seeded with the
 * enabled flag, header position and listener held on the proxy; the setters also forward these
 * values once a renderer exists. Each update call gathers the attached children whose position is
 * a map key and passes them, with the first visible position from layoutManager, to the renderer.
 * Every update method does nothing until the renderer exists, and pauseStickyUpdates clears
 * recyclerView, so collected lists stay empty until the next attach.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StickyHandlerProxy extends AbsStickyHandlerProxy<Map<Integer, StickyData>> {
    /**
     * Holds -1 when no header position is set; setHeaderPosition stores any non-positive value as
     * -1.
     */
    public int headerPosition;
    public boolean enabled;
    public RecyclerView recyclerView;
    public StickyHeaderRenderer renderer;
    public StickyViewHolderHelper helper;

    public StickyHandlerProxy(int headerViewType, StickyDataProvider<Map<Integer, StickyData>> dataProvider) {
        super(headerViewType, dataProvider);
        headerPosition = -1;
        enabled = false;
    }

    /**
     * The value is kept on the proxy so that a renderer created later in attachToRecyclerView
     * starts with the same setting.
     */
    public final void setStickyEnabled(boolean enabled) {
        this.enabled = enabled;
        if (renderer != null) {
            renderer.enabled = enabled;
        }
    }

    @Override
    public final void setStickyListener(StickyChangeListener listener) {
        super.setStickyListener(listener);
        if (renderer != null) {
            renderer.stickyListener = listener;
        }
    }

    private void setHeaderPinned(boolean pinned) {
        // Pinning always selects the fixed position 5. Unpinning passes -1, which
        // setHeaderPosition keeps as -1.
        int adapterPos = pinned ? 5 : -1;
        setHeaderPosition(adapterPos);
    }

    /**
     * Example: 0 or -3 are stored as -1 and 5 stays 5. The renderer receives the stored value, not
     * the argument.
     */
    private void setHeaderPosition(int headerPosition) {
        // non-positive values mean no header position
        this.headerPosition = headerPosition <= 0 ? -1 : headerPosition;
        if (renderer != null) {
            renderer.setHeaderPosition(this.headerPosition);
        }
    }

    /**
     * Scroll-driven update that passes the scrolled distance and paused flag through to the
     * renderer; the scene argument is not used.
     */
    @Override
    public final void updateHeader(int cost, boolean stickyPaused,
                                   UpdateHeaderScene scene) {
        if (renderer != null) {
            renderer.render(
                    layoutManager.findFirstVisibleItemPosition(),
                    collectStickyItems(),
                    helper, cost, stickyPaused);
        }
    }

    @Override
    public final void updateHeaderState(UpdateHeaderScene scene) {
        if (renderer != null) {
            renderer.refresh();
        }
    }

    @Override
    public final void updateHeaderWithCallback(boolean stickyPaused, Runnable runnable, UpdateHeaderScene scene) {
        if (renderer == null) {
            return;
        }
        // The render target is set before the caller's runnable runs, so the runnable sees the
        // current target.
        renderer.setRenderTarget(renderTarget);

        if (runnable != null) {
            runnable.run();
        }

        // A render happens here only when paused. When not paused, the runnable still runs but the
        // header is left as it was.
        if (stickyPaused) {
            renderer.render(
                    layoutManager.findFirstVisibleItemPosition(),
                    collectStickyItems(),
                    helper, 0, true);
        }
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The first visible position is captured now, before the posted runnable runs, so it can
        // be compared with or restored after the next layout.
        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // A new helper is built on every attach, but an existing renderer is reused.
        helper = new StickyViewHolderHelper(recyclerView);
        if (renderer == null) {
            renderer = new StickyHeaderRenderer(recyclerView, dataProvider);
            renderer.enabled = enabled;
            renderer.setHeaderPosition(headerPosition);
            renderer.stickyListener = stickyListener;
        }
        renderer.detached = false;
        // Both flags are read at attach time. An uninitialized renderer gets its render target
        // immediately; an initialized one gets it inside the posted runnable.
        final boolean initialized = renderer.initialized;
        final boolean restorePosition = renderer.restorePosition;
        if (!initialized) {
            renderer.setRenderTarget(renderTarget);
        }

        // With no sticky data there is nothing to draw, so no deferred render is posted.
        if (!dataProvider.getStickyData().isEmpty()) {
            recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    if (initialized) {
                        renderer.setRenderTarget(renderTarget);
                    }
                    // restorePosition reuses the position captured at attach; otherwise the
                    // position is queried again after the pending layout.
                    int position = restorePosition ?
                            firstPosition :
                            layoutManager.findFirstVisibleItemPosition();

                    if (position != firstPosition) {
                        ReporterLogger.log("StickyHandleProxy", null,
                                new Object[]{"view post updateHeaderState",
                                        Integer.valueOf(position), Integer.valueOf(firstPosition)});
                    }
                    // Renders with zero scroll cost and the paused flag set, so the header is
                    // placed from the current layout alone.
                    renderer.render(position,
                            collectStickyItems(),
                            helper,
                            0, true);
                }
            });
        }
    }

    @Override
    public final void pauseStickyUpdates() {
        // The renderer is marked detached and released but kept, so the next attach reuses it and
        // sets detached back to false.
        this.recyclerView = null;
        if (renderer != null) {
            renderer.detached = true;
            renderer.release();
        }
    }

    /**
     * Walks the attached children in child order and keeps those whose adapter position is a key
     * in the provider's map. The list is empty when there is no RecyclerView, no layout manager or
     * no sticky data. Example: children at positions 3, 4 and 5 with map keys {0, 4} yield one
     * item for position 4.
     */
    private List<StickyHeaderRenderer.HeaderItem> collectStickyItems() {
        List<StickyHeaderRenderer.HeaderItem> items = new ArrayList<>();
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            Map<Integer, StickyData> stickyMaps = dataProvider.getStickyData();
            if (stickyMaps.isEmpty()) {
                return items;
            }
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                int position = recyclerView.getLayoutManager().getPosition(child);

                if (stickyMaps.containsKey(position)) {
                    StickyHeaderRenderer.HeaderItem headerItem = new StickyHeaderRenderer.HeaderItem();
                    headerItem.position = position;
                    headerItem.view = child;
                    items.add(headerItem);
                }
            }
        }
        return items;
    }
}
