/*
 * Scroll listener that feeds a ListView's visible position range to an ExposeDispatcher and
 * triggers exposure passes: once when the list first has items, then each time scrolling comes to
 * rest. Each pass runs on the main thread through the dispatcher, which calls the shouldExpose
 * defined here for every position in the range not yet exposed. A position counts as exposed when
 * its child view is on screen and it is neither a header nor a footer.
 */
package com.sankuai.meituan.retail.common.control.expose;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 仅支持ListView
 */
public final class AbsListExposeListener implements AbsListView.OnScrollListener {

    public static final boolean DEBUG = false;

    // 首次有数据时立即曝光
    public boolean needsExpose = true;

    /**
     * headerCount, adapterCount and footerCount are refreshed on every shouldExpose call and hold
     * the values from the latest check.
     */
    public int headerCount = 0;

    public int adapterCount = 0;

    public int footerCount = 0;

    public int firstVisiblePosition = -1;

    public int lastVisiblePosition = -1;

    public ExposeDispatcher exposeDispatcher = new ExposeDispatcher() {

        @Override
        public boolean shouldExpose(View absListView, int position) {
            if (!(absListView instanceof ListView)) {
                return false;
            }
            ListView listView = (ListView) absListView;
            headerCount = listView.getHeaderViewsCount();
            // ListView.getAdapter() returns the header/footer wrapping adapter when headers or
            // footers exist, so its count includes them. With 2 headers, 10 items and 1 footer the
            // count is 13, and only positions 2 to 11 pass the checks below.
            adapterCount = listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
            footerCount = listView.getFooterViewsCount();
            // Child views are indexed from the first visible position, so position 5 with first
            // visible 3 maps to child 2; an index outside the attached children gives no view.
            int childPos = position - listView.getFirstVisiblePosition();
            // 不可见，暂不曝光
            View headerView = listView.getChildAt(childPos);
            if (!isViewVisible(headerView)) {
                return false;
            }
            if (position < headerCount) {
                return false;
            }
            if (position >= adapterCount - footerCount) {
                return false;
            }
            if (listView.getAdapter() != null) {
                listView.getAdapter().getItemViewType(position - headerCount);
            }
            return true;
        }

        @Override
        public void resetExpose() {
        }
    };

    public AbsListExposeListener() {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int newState) {
        // The cast relies on the listener being attached to a ListView.
        if (newState == SCROLL_STATE_IDLE) {
            // 暂停
            dispatchExpose((ListView) absListView);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisiblePosition = absListView.getFirstVisiblePosition();
        lastVisiblePosition = absListView.getLastVisiblePosition();

        exposeDispatcher.setRange(firstVisiblePosition, lastVisiblePosition);
        // Only the first callback that sees items and a valid range triggers exposure; later ones
        // just update the range for the idle pass.
        if (absListView.getAdapter() != null && absListView.getAdapter().getCount() > 0 && firstVisiblePosition <= lastVisiblePosition) {
            if (needsExpose) {
                exposeDispatcher.exposeNow(absListView);
                needsExpose = false;
            }
        }
    }

    private void resetExpose() {
        exposeDispatcher.clearExposed();
        needsExpose = true;
    }

    private void dispatchExpose(ListView view) {
        exposeDispatcher.exposeNow(view);
    }

    private void clearPendingExpose() {
    }

    private boolean isHeaderPosition(int position) {
        return false;
    }

    private boolean isExposable(int position) {
        return false;
    }

    private boolean isRangeExposed(View absListView, int position, int heardCount) {
        return false;
    }
}
