/*
 * Drives the retail today-orders screen: createViewPageAdapter builds a RetailViewPageAdapter that
 * carries whatever refresh listeners were set beforehand. refreshCurrentPage then refreshes
 * whichever tab is showing. When nothing can be refreshed, it still calls onRefreshComplete, so a
 * waiting caller is told the refresh is over.
 */
package com.sankuai.meituan.retail.home.view;

import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.refresh.RefreshProgressListener;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.order.find.pre.PreOrderFragment;
import com.sankuai.wme.order.today.OrderTodayFragment;
import com.sankuai.wme.order.today.controller.ViewPageAdapter;

/**
 * 订单-今日页面。
 */
public class RetailOrderTodayFragment extends OrderTodayFragment {

    /**
     * Public field, so outside code assigns it directly, because its setter is private.
     */
    public RefreshCompleteListener refreshCallback;

    private RetailViewPageAdapter viewPageAdapter;

    /**
     * Like refreshCallback, this is read only while building the adapter, so
     * setRefreshAdapterListener must be called before createViewPageAdapter to take effect.
     */
    private RefreshProgressListener refreshAdapterListener;

    @Override
    public final ViewPageAdapter createViewPageAdapter() {
        return buildViewPageAdapter();
    }

    public final void setRefreshAdapterListener(RefreshProgressListener listener) {
        this.refreshAdapterListener = listener;
    }

    private RefreshProgressListener getRefreshAdapterListener() {
        return refreshAdapterListener;
    }

    private void setRefreshCallback(RefreshCompleteListener refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * The callback is copied into the adapter only here. Calling setRefreshCompleteListener after the
     * adapter is built does not reach the adapter or its fragments.
     */
    private RetailViewPageAdapter buildViewPageAdapter() {
        viewPageAdapter = new RetailViewPageAdapter(getChildFragmentManager(), getContext());
        viewPageAdapter.setRefreshCallback(refreshCallback);
        viewPageAdapter.setRefreshAdapterListener(getRefreshAdapterListener());
        return viewPageAdapter;
    }

    public final void refreshCurrentPage() {

        // No adapter yet means there is no tab to refresh, so completion is reported at once.
        if (viewPageAdapter == null) {
            if (refreshCallback != null) {
                refreshCallback.onRefreshComplete();
            }
            return;
        }

        // A null result fails both instanceof checks below and lands in the final branch.
        Object currentFragment = viewPageAdapter.getPrimaryItem();

        // Only fragments still attached are refreshed, and each of the two types is cast on its
        // own to call its refresh.
        if (currentFragment instanceof RefreshListFragment && ((RefreshListFragment) currentFragment).isAdded()) {
            ((RefreshListFragment) currentFragment).refresh();
        } else if (currentFragment instanceof PreOrderFragment && ((PreOrderFragment) currentFragment).isAdded()) {
            ((PreOrderFragment) currentFragment).refresh();
        } else {
            // Any other page, or a detached one, gets no refresh, but completion is still reported
            // so the caller does not wait forever.
            if (refreshCallback != null) {
                refreshCallback.onRefreshComplete();
            }
        }

    }
}
