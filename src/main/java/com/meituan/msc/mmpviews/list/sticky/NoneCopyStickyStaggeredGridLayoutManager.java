/*
 * Wraps StaggeredGridLayoutManager so that a StickyHeaderHandler2 it creates is told after every
 * layout pass, actual scroll, full view removal, and window attach or detach, letting the handler
 * reposition sticky headers. It also picks the first and last visible item across all spans by
 * comparing the views' pixel edges, not by span order.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;
import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderHandler2;

public class NoneCopyStickyStaggeredGridLayoutManager extends StaggeredGridLayoutManager
    implements StickyLayoutHost, HeaderJsonSerializer {
  public StickyHeaderHandler2 stickyHandler;
  public RecyclerView recyclerView;

  /**
   * Creates a StaggeredGridLayoutManager with given parameters.
   *  @param recyclerView The RecyclerView this layout manager is attached to.
   * @param spanCount   If orientation is vertical, spanCount is number of columns. If orientation
   *                    is horizontal, spanCount is number of rows.
   * @param orientation {@link #VERTICAL} or {@link #HORIZONTAL}
   * @param stickyDataProvider Supplies the sticky header data.
   */
  public NoneCopyStickyStaggeredGridLayoutManager(RecyclerView recyclerView, int spanCount, int orientation, StickyDataProvider<StickyHeaderGroup> stickyDataProvider) {
    super(spanCount, orientation);
    this.recyclerView = recyclerView;
    // The handler receives this manager twice and keeps the RecyclerView, so the recyclerView
    // field is assigned first.
    stickyHandler = new StickyHeaderHandler2(recyclerView, this, stickyDataProvider, this);
  }

  /** Runs the base-class layout pass for the manager (used by the sticky runnable). */
  static void invokeSuperLayoutChildrenStatic(NoneCopyStickyStaggeredGridLayoutManager manager, RecyclerView.Recycler recycler, RecyclerView.State state) {
    manager.superLayoutChildren(recycler, state);
  }

  private void superLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    // The runnable reruns only the base layout, so whenever the handler invokes it, the pass
    // cannot re-enter this override and loop.
    stickyHandler.refreshWith("onLayoutChildren", true, () -> super.onLayoutChildren(recycler, state));
  }

  @Override
  public final void updateHeaderWithCallback(Runnable runnable) {
    stickyHandler.refreshWith("updateHeadersStateWhenBdc", true, runnable);
  }

  @Override
  public void layoutDecoratedWithMargins(@NonNull View child, int left, int top, int right, int bottom) {
    super.layoutDecoratedWithMargins(child, left, top, right, bottom);
  }

  @Override
  public final void setStickyListener(StickyChangeListener host) {
    stickyHandler.stickyListener = host;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);
    // At a list edge the base returns 0, so no refresh is triggered when nothing moved.
    if (Math.abs(scrolled) > 0) {
      stickyHandler.refresh("scrollBy");
    }
    return scrolled;
  }

  @Override
  public void removeAllViews() {
    super.removeAllViews();
    // No relayout runnable is passed, because there are no children left to lay out.
    stickyHandler.refreshWith("removeAllViews", false, null);
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    // The handler is attached before the base class handles the attach.
    stickyHandler.onAttach();
    super.onAttachedToWindow(view);
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    // The handler detaches before the base class can detach and recycle the child views.
    stickyHandler.onDetach();
    super.onDetachedFromWindow(view, recycler);
  }

  @Override
  public int findFirstVisibleItemPosition() {
    // There is one position per span, and a span with no visible item reports -1.
    int[] positions = findFirstVisibleItemPositions(null);
    int visiblePosition = findEdgeVisiblePosition(positions, true);
    // If no span's view is found, this falls back to the first span's entry, which may itself be
    // -1.
    return visiblePosition != -1 ? visiblePosition : positions[0];
  }

  @Override
  public int findLastVisibleItemPosition() {
    int[] positions = super.findLastVisibleItemPositions(null);
    int visiblePosition = findEdgeVisiblePosition(positions, false);
    // A null or empty array gives -1.
    return visiblePosition != -1 ? visiblePosition : positions != null && positions.length != 0 ? positions[positions.length-1] : -1;
  }

  /**
   * Returns the adapter position whose view edge is furthest toward the start or end, or -1 if no
   * listed view exists. For example, with first positions [4, 3], view 4 at top 10 and view 3 at
   * top -20, the result is 3.
   */
  private int findEdgeVisiblePosition(int[] positions, boolean isFirst) {
    int edgeTarget = isFirst ? Integer.MAX_VALUE : Integer.MIN_VALUE;
    int targetPos = -1;

    if (positions != null) {
      for(int index : positions) {
        if (index != -1) {
          View view = this.findViewByPosition(index);
          if (view != null) {
            // This compares the top edge for the first item and the bottom edge for the last item.
            int toEdge = isFirst ? view.getTop() : view.getBottom();
            if (isCloserEdge(toEdge, edgeTarget, isFirst)) {
              targetPos = index;
              edgeTarget = toEdge;
            }
          }
        }
      }
    }

    return targetPos;
  }

  private boolean isCloserEdge(int toEdge, int edgeTarget, boolean isFirst) {
    // The comparison is strict, so on equal edges the span listed earlier keeps the result.
    return isFirst ? toEdge < edgeTarget : toEdge > edgeTarget;
  }
}
