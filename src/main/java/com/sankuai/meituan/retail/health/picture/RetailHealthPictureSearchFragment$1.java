/*
 * Footer pull-to-refresh listener that loads the next page of the fragment's current search
 * results.
 */
package com.sankuai.meituan.retail.health.picture;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public final class RetailHealthPictureSearchFragment$1 implements PullToRefreshView.FooterRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailHealthPictureSearchFragment fragment;

    public RetailHealthPictureSearchFragment$1(RetailHealthPictureSearchFragment retailHealthPictureSearchFragment) {
        this.fragment = retailHealthPictureSearchFragment;
    }

    @Override
    public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        // It reuses the last submitted keyword, not the text now in the search box. It leaves
        // pageIndex where the last success advanced it, so the new results are appended.
        RetailHealthPictureSearchFragment.requestSearch(this.fragment, RetailHealthPictureSearchFragment.getSearchKeyword(this.fragment));
    }
}
