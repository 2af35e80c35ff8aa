/*
 * Pull-up footer listener tied to one fragment; each pull reaches the fragment's presenter through
 * the static getPresenter accessor and asks it to load more.
 */
package com.sankuai.meituan.retail.poster.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public final class RetailPosterListFragment$3 implements PullToRefreshView.FooterRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailPosterListFragment fragment;

    public RetailPosterListFragment$3(RetailPosterListFragment retailPosterListFragment) {
        this.fragment = retailPosterListFragment;
    }

    @Override // com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView.FooterRefreshListener
    public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        // This relies on initView having created the presenter before initRefresh registers this
        // listener; a null presenter here would throw.
        RetailPosterListFragment.getPresenter(this.fragment).loadMore();
    }
}
