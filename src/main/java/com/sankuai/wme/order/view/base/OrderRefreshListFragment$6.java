/*
 * Set by the fragment as its paging loader's load-type action, it receives a load type as its only
 * argument. Any type but RELOAD stops the fragment's header and footer refresh indicators. A
 * REFRESH in a retail store also tells the fragment's refresh-complete listener, when one is set.
 * handleLoadResult repeats the same two checks for a typed argument.
 */
package com.sankuai.wme.order.view.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.fragment.page.PagingLoader;

import rx.functions.Action1;

public final class OrderRefreshListFragment$6 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderRefreshListFragment fragment;

    public OrderRefreshListFragment$6(OrderRefreshListFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void call(Object o) {
        // An argument that is not a PagingLoadType throws ClassCastException here. A null type
        // counts as not RELOAD, so it still stops the indicators.
        PagingLoader.PagingLoadType loadType = (PagingLoader.PagingLoadType) o;
        if (loadType != PagingLoader.PagingLoadType.RELOAD) {
            this.fragment.finishRefreshing();
        }
        if (loadType == PagingLoader.PagingLoadType.REFRESH && PoiLicenseHelper.isRetailPoi() && this.fragment.refreshCompleteListener != null) {
            this.fragment.refreshCompleteListener.onRefreshComplete();
        }
    }

    private void handleLoadResult(PagingLoader.PagingLoadType loadType) {
        if (loadType != PagingLoader.PagingLoadType.RELOAD) {
            this.fragment.finishRefreshing();
        }
        if (loadType == PagingLoader.PagingLoadType.REFRESH && PoiLicenseHelper.isRetailPoi() && this.fragment.refreshCompleteListener != null) {
            this.fragment.refreshCompleteListener.onRefreshComplete();
        }
    }
}
