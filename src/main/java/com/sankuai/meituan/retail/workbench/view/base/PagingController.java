package com.sankuai.meituan.retail.workbench.view.base;

import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

/**
 * A pager page whose order list can be reloaded from its host and which reports back when a refresh is
 * done. Written from its callers (RetailViewPageAdapter, RetailPreOrderFragment, RetailOrderTodayFragment)
 * and implementers: RetailPreOrderFragment implements refreshAll/setPullRefreshListener, RetailOrderBaseFragment
 * implements refreshData/setRefreshController; each default hands the call on to the other name, so every
 * implementer must override one method of each pair.
 */
public interface PagingController {

    /** Reloads the page's whole list. */
    default void refreshAll() {
        refreshData();
    }

    default void refreshData() {
        refreshAll();
    }

    /** Whether the page can be pulled to refresh. */
    default boolean isRefreshEnabled() {
        return true;
    }

    /** Reloads only the list now shown; for a single-list page that is the whole list. */
    default void refreshCurrentList() {
        refreshAll();
    }

    /** Listener told when a refresh of this page completes. */
    default void setRefreshListener(RefreshCompleteListener listener) {
        setPullRefreshListener(listener);
    }

    default void setPullRefreshListener(RefreshCompleteListener listener) {
        setRefreshController(listener);
    }

    default void setRefreshController(RefreshCompleteListener listener) {
        setPullRefreshListener(listener);
    }
}
