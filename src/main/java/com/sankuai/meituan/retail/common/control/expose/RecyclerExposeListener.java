/*
 * Scroll listener that feeds a RecyclerView's visible range to an ExposeDispatcher and triggers
 * exposure passes when the list first shows items and whenever scrolling stops. It works only with
 * a LinearLayoutManager: onScrolled ignores other managers, and the shouldExpose defined here
 * rejects them. A position is exposed when its child view is on screen and it lies within the
 * adapter's item count.
 */
package com.sankuai.meituan.retail.common.control.expose;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 仅支持LinearLayoutManager,其他布局未尝试
 */
public final class RecyclerExposeListener extends RecyclerView.OnScrollListener {

    public static final boolean DEBUG = false;

    // 首次有数据时立即曝光
    public boolean needsExpose = true;

    /**
     * Refreshed from the adapter inside shouldExpose; keeps its last value when the adapter is
     * null.
     */
    public int itemCount = 0;

    public int firstVisiblePosition = -1;

    public int lastVisiblePosition = -1;

    public ExposeDispatcher exposeDispatcher = new ExposeDispatcher() {

        @Override
        public boolean shouldExpose(View recyclerView, int position) {
            if (!(recyclerView instanceof RecyclerView)) {
                return false;
            }
            RecyclerView recyclerView1 = (RecyclerView) recyclerView;
            if (!(recyclerView1.getLayoutManager() instanceof LinearLayoutManager)) {
                return false;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView1.getAdapter();
            // 第一个可见的
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // 屏幕中的第几个
            int childPos = position - firstPosition;
            // 当前曝光的是屏幕中可见的第几个
            View itemView = recyclerView1.getChildAt(childPos);
            // The child index is counted from the first visible item, so position 8 with first
            // visible 5 reads child 3; an index outside the attached children gives no view.
            if (!isViewVisible(itemView)) {
                return false;
            }
            if (adapter != null) {
                itemCount = adapter.getItemCount();
                adapter.getItemViewType(position);
            }
            // Bounds check against the item count: with 20 items only positions 0 to 19 pass.
            if (position < 0) {
                return false;
            }
            if (position >= itemCount - 0) {
                return false;
            }
            return true;
        }

        @Override
        public void resetExpose() {
        }
    };

    public RecyclerExposeListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A settled scroll re-runs the pass over the latest range, exposing items that came into
        // view.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 暂停
            dispatchExpose(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With other layout managers the range is never set and stays at -1, so the passes
        // triggered on idle have nothing to sweep.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the
        // visible range, so the first exposure can happen without a user scroll.
        // findFirstVisibleItemPosition returns NO_POSITION (-1) while nothing is shown.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        exposeDispatcher.setRange(firstVisiblePosition, lastVisiblePosition);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // needsExpose is cleared after the first dispatch, so later scrolls only update the range
        // until the list goes idle.
        if (adapter != null && adapter.getItemCount() > 0 && firstVisiblePosition <= lastVisiblePosition && needsExpose) {
            dispatchExpose(recyclerView);
            needsExpose = false;
        }
    }

    private void resetExpose() {
        exposeDispatcher.clearExposed();
        needsExpose = true;
    }

    private void dispatchExpose(RecyclerView view) {
        exposeDispatcher.exposeNow(view);
    }

    private void clearPendingExpose() {
    }

    private int getPendingCount() {
        return 0;
    }

    private boolean isPositionExposed(int position) {
        return false;
    }

    private boolean isRangeExposed(int position, int count) {
        return false;
    }

    private boolean isExposable(int position) {
        return false;
    }

    private int getVisibleCount() {
        return 0;
    }
}
