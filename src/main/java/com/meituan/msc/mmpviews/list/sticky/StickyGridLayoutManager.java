package com.meituan.msc.mmpviews.list.sticky;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;

/**
 * Grid layout manager that forwards layout, scroll, removal and attach events to the proxy, and
 * serves as the proxy's controller.
 */
public class StickyGridLayoutManager<T> extends GridLayoutManager implements StickyController, HeaderJsonSerializer {
  public AbsStickyHandlerProxy<T> stickyHandlerProxy;
  public boolean stickyPaused;

  /**
   * Creates a StickyGridLayoutManager
   *
   * @param context  Current context, will be used to access resources.
   * @param spanCount The number of columns or rows in the grid
   * @param orientation Layout orientation.
   * @param reverseLayout When set to true, layouts from end to start.
   * @param handlerProxy The proxy of header and header sticker.
   */
  public StickyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, AbsStickyHandlerProxy<T> handlerProxy) {
    super(context, spanCount, orientation, reverseLayout);
    stickyPaused = false;
    this.stickyHandlerProxy = handlerProxy;
    // handlerProxy must not be null. Its controller points at the manager constructed last.
    this.stickyHandlerProxy.layoutManager = this;
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    stickyHandlerProxy.updateHeaderWithCallback(true, (Runnable) null, AbsStickyHandlerProxy.UpdateHeaderScene.ON_LAYOUT_CHILDREN);
  }

  @Override
  final public void updateHeaderWithCallback(Runnable callback) {
    stickyHandlerProxy.updateHeaderWithCallback(true, callback, AbsStickyHandlerProxy.UpdateHeaderScene.BDC);
  }


  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);

    // Scrolls that moved zero pixels are not forwarded.
    if (Math.abs(scrolled) > 0) {
      // While paused, the handler is notified without a scroll offset.
      stickyHandlerProxy.updateHeader(stickyPaused ? 0 : scrolled, stickyPaused, AbsStickyHandlerProxy.UpdateHeaderScene.SCROLL_VERTICALLY);
    }

    return scrolled;
  }

  @Override
  public void removeAndRecycleAllViews(@NonNull RecyclerView.Recycler recycler) {
    super.removeAndRecycleAllViews(recycler);
    stickyHandlerProxy.updateHeaderState(AbsStickyHandlerProxy.UpdateHeaderScene.REMOVE_AND_RECYCLE_ALL_VIEWS);
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    stickyHandlerProxy.attachToRecyclerView(view);
    super.onAttachedToWindow(view);
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    stickyHandlerProxy.pauseStickyUpdates();
    super.onDetachedFromWindow(view, recycler);
  }

  @Override
  final public void setStickyEnabled(boolean stickyEnabled) {
    // Only a StickyHandlerProxy receives the flag. Any other proxy type ignores it.
    if (stickyHandlerProxy instanceof StickyHandlerProxy) {
      ((StickyHandlerProxy) stickyHandlerProxy).setStickyEnabled(stickyEnabled);
    }
  }

  @Override
  public final void pauseStickyUpdates() {
    // Only scrollVerticallyBy reads this flag. Layout, BDC and removal updates still reach the
    // proxy while paused.
    this.stickyPaused = true;
  }

  @Override
  public final void resumeStickyUpdates() {
    this.stickyPaused = false;
  }
}
