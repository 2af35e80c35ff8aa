/*
 * Bridges a RecyclerView's attach, detach, scroll and refresh callbacks to one lazily created
 * StickyHeaderHandler. The handler is built on the first onAttach and kept across detach, which
 * only pauses it, so later attaches resume the same instance. Before the first attach, scroll and
 * refresh calls do nothing. onAttach posts a HeaderPostTask that, once the queued work has run,
 * refreshes when needed and simulates a scroll so sticky state matches the current positions.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.mmpviews.list.sticky.AbsStickyHandlerProxy;

public final class StickyHandleProxy extends AbsStickyHandlerProxy<StickyHeaderGroup> {
  static {
    Paladin.record(-1078190150301409405L);
  }

  /**
   * Null until the first onAttach; every method checks it except updateHeaderState, which relies
   * on onAttach having set it.
   */
  @Nullable
  public StickyHeaderHandler stickyHelper;
  /**
   * Read only when onAttach creates the handler; changing it later does not reach an existing
   * handler.
   */
  public boolean stickyEnabled;

  public StickyHandleProxy(int containerId, boolean stickyEnabled, StickyDataProvider<StickyHeaderGroup> stickyDataProvider) {
    super(containerId, stickyDataProvider);
    this.stickyEnabled = stickyEnabled;
  }

  @Override
  public void setStickyChangeListener(@Nullable StickyChangeListener stickyListener) {
    super.setStickyChangeListener(stickyListener);
    // When the handler does not exist yet, onAttach copies the stored listener into it at
    // creation.
    if (stickyHelper != null) {
      stickyHelper.stickyListener = stickyListener;
    }
  }

  @Override
  public void onScrollChanged(int contentInsetTop, boolean useScrollOffset, UpdateHeaderScene scene) {
    // The scene argument is not used; before the first attach this call does nothing.
    if (stickyHelper == null) {
      return;
    }

    stickyHelper.onScrollChanged(contentInsetTop, useScrollOffset);
  }

  @Override
  public void refreshHeaders(boolean forceCheck, Runnable checkCallback, UpdateHeaderScene scene) {
    if (stickyHelper != null) {
      stickyHelper.refreshWithCallback(containerId, forceCheck, checkCallback);
    }
  }

  @Override
  public void onAttach(RecyclerView recyclerView) {
    // Captured before any refresh so the posted task can see whether layout moved the visible
    // range.
    final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

    // Created only once; a re-attach after onDetach reuses the paused handler.
    if (stickyHelper == null) {
      stickyHelper = new StickyHeaderHandler(recyclerView, stickyEnabled, stickyDataProvider, layoutManager);
      stickyHelper.stickyListener = stickyListener;
    }

    stickyHelper.resumeStickyLayout();

    // Read after resumeStickyLayout(), which registers the layout listener again.
    boolean isHandlerAttached = stickyHelper.isTransformEnabled;

    // The forced refresh runs here when the handler is not enabled, otherwise inside the posted
    // task, so an attach never refreshes twice; with no leaf and an enabled handler it does not
    // refresh at all.
    if (!isHandlerAttached) {
      // 尚未附着时先刷新一次
      stickyHelper.refreshWithCallback(containerId, true, null);
    }

    // With no leaf in the sticky data the method stops here: no task is posted and no scroll is
    // simulated.
    if (!stickyDataProvider.getStickyData().hasLeaf()) {
      return;
    }

    // Posting queues the task on the view's message queue, so it runs after the work already
    // pending there.
    recyclerView.post(HeaderPostTask.create(this, isHandlerAttached, firstVisibleItemPosition, lastVisibleItemPosition));
  }

  public static void updateHeaderState(StickyHandleProxy proxy, boolean isHandlerAttached, int firstVisibleItemPosition,
                                        int lastVisibleItemPosition) {
    // Example: attaching with an enabled handler skips the refresh in onAttach, so it happens here
    // with forceCheck true and no callback.
    if (isHandlerAttached) {
      proxy.stickyHelper.refreshWithCallback(proxy.containerId, true, null);
    }

    final int newFirstVisible = proxy.layoutManager.findFirstVisibleItemPosition();
    final int newLastVisible = proxy.layoutManager.findLastVisibleItemPosition();
    // A changed range is only logged, and the simulated scroll below runs either way; captured
    // 0..5 and now 2..7 logs both pairs.
    if (newFirstVisible != firstVisibleItemPosition || newLastVisible != lastVisibleItemPosition) {
      ReporterLogger.log("StickyHandleProxy", null, new Object[]{"view post updateHeaderState", newFirstVisible,
          firstVisibleItemPosition, newLastVisible, lastVisibleItemPosition});

    }

    // 重点：模拟一次滚动触发吸顶检查
    proxy.onScrollChanged(0, true, UpdateHeaderScene.ATTACH);
  }

  @Override
  public void onDetach() {
    // Pauses rather than discards the handler so the next onAttach can resume it.
    if (stickyHelper != null) {
      stickyHelper.pauseStickyLayout();
    }
  }
}
