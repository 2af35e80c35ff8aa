/*
 * Pull-down header listener tied to one fragment; each pull reaches the fragment's presenter
 * through the static getPresenter accessor and asks it to reload.
 */
package com.sankuai.meituan.retail.poster.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public final class RetailPosterListFragment$2 implements PullToRefreshView.HeaderRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailPosterListFragment fragment;

    public RetailPosterListFragment$2(RetailPosterListFragment retailPosterListFragment) {
        this.fragment = retailPosterListFragment;
    }

    @Override // com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView.HeaderRefreshListener
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        // There is no null check here, so this relies on initView having set the presenter, which
        // it does before initRefresh installs this listener.
        RetailPosterListFragment.getPresenter(this.fragment).reload();
    }
}
