package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

/**
 * Footer (pull-up) control of an order list, keyed by the list's tag. The owning list attaches its
 * PullToRefreshView; loadMore starts the footer pull, which runs the list's load-more hook.
 */
public class ListFooterHelper {
    public final String tag;
    private PullToRefreshView refreshView;

    public ListFooterHelper(String tag) {
        this.tag = tag;
    }

    public void attach(PullToRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    public void setFooterRefreshale(boolean footerRefreshable) {
        if (refreshView != null) {
            refreshView.setFooterRefreshale(footerRefreshable);
        }
    }

    public boolean isLoadingMore() {
        return refreshView != null && refreshView.isFooterRefreshing();
    }

    public void loadMore() {
        if (refreshView != null && !refreshView.isFooterRefreshing()) {
            refreshView.startFooterRefresh();
        }
    }
}
