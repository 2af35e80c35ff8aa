/*
 * Reacts to the load type a PagingLoader reports. It stops the fragment's pull indicators and, for
 * retail stores, tells the refresh listener that a refresh finished.
 */
package com.sankuai.wme.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.fragment.page.PagingLoader;

import rx.functions.Action1;

public final class PagingLoadAction implements Action1<PagingLoader.PagingLoadType> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RefreshListFragment fragment;

    public PagingLoadAction(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(PagingLoader.PagingLoadType pagingLoadType) {
        PagingLoader.PagingLoadType pagingLoadType2 = pagingLoadType;
        // RELOAD leaves the header and footer indicators running; REFRESH and every other type
        // reset them.
        if (pagingLoadType2 != PagingLoader.PagingLoadType.RELOAD) {
            this.fragment.finishRefresh();
        }
        // Only REFRESH notifies, and only when isRetailPoi is true and a listener has been set.
        if (pagingLoadType2 == PagingLoader.PagingLoadType.REFRESH && PoiLicenseHelper.isRetailPoi() && this.fragment.refreshListener != null) {
            this.fragment.refreshListener.onRefreshComplete();
        }
    }
}
