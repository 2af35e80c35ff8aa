package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.ListFooterHelper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.order.PoiUserHelper;

/**
 * Older pull-to-refresh ListView base of the order, refund and reminder lists (the newer screens use
 * com.sankuai.wme.base.RefreshListFragment). Written from its subclasses: they call the same pieces
 * under different names, so each name is kept and the defaults hand on to one another:
 * header pull: onPullRefresh -> onRefresh -> refresh -> resetAndLoad (refreshOrders -> resetAndLoad);
 * footer pull: onLoadMore -> loadMore -> loadMoreOrders -> loadNextPage -> reloadCurrentPage;
 * data reload: reloadData -> reload -> loadData -> reloadOrders2 -> reloadOrders3.
 */
public abstract class RefreshListFragment extends BaseFragment {

    public View rootView;
    public ListView listView;
    /** The adapter from createAdapter(); adapter and listAdapter name the same object. */
    public BaseAdapter listAdapter;
    public BaseAdapter adapter;
    /** The pull-to-refresh view around the list; the three names are the same view. */
    public PullToRefreshView refreshListView;
    public PullToRefreshView orderListRefreshView;
    public PullToRefreshView pullRefresh;
    public ListFooterHelper footerHelper;
    public View emptyView;
    public ImageView emptyImage;
    public TextView emptyTextView;
    /** The empty view's button; actionButton names the same button. Hidden until a subclass shows it. */
    public Button emptyActionButton;
    public Button actionButton;
    public View headerView;
    public View footerView;
    private boolean silentRefresh;

    public int getLayoutId() {
        return R.layout.fragment_refresh_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        refreshListView = (PullToRefreshView) rootView.findViewById(R.id.order_list_refresh_view);
        orderListRefreshView = refreshListView;
        pullRefresh = refreshListView;
        footerHelper = new ListFooterHelper(getClass().getName());
        footerHelper.attach(refreshListView);
        listView = (ListView) rootView.findViewById(R.id.order_list_view);
        emptyView = rootView.findViewById(R.id.order_list_empty);
        emptyImage = (ImageView) rootView.findViewById(R.id.order_list_empty_image);
        emptyTextView = (TextView) rootView.findViewById(R.id.order_list_empty_text);
        emptyActionButton = (Button) rootView.findViewById(R.id.order_list_empty_button);
        actionButton = emptyActionButton;
        if (emptyActionButton != null) {
            emptyActionButton.setVisibility(View.GONE);
        }
        headerView = createHeaderView(inflater);
        if (headerView != null && listView != null) {
            listView.addHeaderView(headerView, null, false);
        }
        footerView = createFooterView(inflater);
        if (footerView != null && listView != null) {
            listView.addFooterView(footerView, null, false);
        }
        listAdapter = createAdapter();
        adapter = listAdapter;
        if (listView != null) {
            listView.setAdapter(listAdapter);
            if (emptyView != null) {
                listView.setEmptyView(emptyView);
            }
        }
        if (refreshListView != null) {
            refreshListView.setHeaderRefreshable(true);
            refreshListView.setFooterRefreshale(true);
            refreshListView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
                @Override
                public void onHeaderRefresh(PullToRefreshView view) {
                    if (!silentRefresh) {
                        onPullRefresh();
                    }
                }
            });
            refreshListView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
                @Override
                public void onFooterRefresh(PullToRefreshView view) {
                    onLoadMore();
                }
            });
        }
        return rootView;
    }

    /** The list's adapter; the default hands on to getAdapter(). */
    public BaseAdapter createAdapter() {
        return getAdapter();
    }

    public BaseAdapter getAdapter() {
        return null;
    }

    /** A view added above the list rows, or null for none. */
    public View createHeaderView(LayoutInflater inflater) {
        return null;
    }

    /** A view added below the list rows, or null for none. */
    public View createFooterView(LayoutInflater inflater) {
        return null;
    }

    // ---- header pull ----

    public void onPullRefresh() {
        onRefresh();
    }

    public void onRefresh() {
        refresh();
    }

    public void refresh() {
        resetAndLoad();
    }

    public void resetAndLoad() {
    }

    public void refreshOrders() {
        resetAndLoad();
    }

    // ---- footer pull ----

    public void onLoadMore() {
        loadMore();
    }

    public void loadMore() {
        loadMoreOrders();
    }

    public void loadMoreOrders() {
        loadNextPage();
    }

    public void loadNextPage() {
        reloadCurrentPage();
    }

    public void reloadCurrentPage() {
    }

    // ---- data reload ----

    public void reloadData() {
        reload();
    }

    public void reload() {
        loadData();
    }

    public void loadData() {
        reloadOrders2();
    }

    public void reloadOrders2() {
        reloadOrders3();
    }

    public void reloadOrders3() {
    }

    // ---- refresh state ----

    /** true shows the header spinner without starting a pull load (the caller loads itself); false ends both pulls. */
    public void setRefreshing(boolean refreshing) {
        if (refreshListView == null) {
            return;
        }
        if (refreshing) {
            if (!refreshListView.isHeaderRefreshing()) {
                silentRefresh = true;
                refreshListView.startHeaderRefresh();
                silentRefresh = false;
            }
        } else {
            finishRefresh();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshListView != null) {
            refreshListView.setHeaderRefreshable(enabled);
        }
    }

    public void setFooterVisible(boolean visible) {
        if (refreshListView != null) {
            refreshListView.setFooterRefreshale(visible);
        }
    }

    /** Ends a running header and footer pull. */
    public void finishRefresh() {
        onRefreshComplete();
        onLoadMoreComplete();
    }

    public void onRefreshComplete() {
        if (refreshListView != null && refreshListView.isHeaderRefreshing()) {
            refreshListView.onHeaderRefreshComplete();
        }
    }

    public void onLoadMoreComplete() {
        if (refreshListView != null && refreshListView.isFooterRefreshing()) {
            refreshListView.onFooterRefreshComplete();
        }
    }

    public void stopRefreshing() {
        finishRefresh();
    }

    public void onRefreshFinished() {
        finishRefresh();
    }

    /** Ends the pulls and the progress dialog. */
    public void finishLoading() {
        finishRefresh();
        hideLoading();
    }

    /** Shows the progress dialog with the given text. */
    public void showLoading(String text) {
        showProgress(text);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void dismissProgress() {
        hideProgress();
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** Ends the footer pull (loadMore) or the header pull, then redraws the list. */
    public void refreshList(boolean loadMore) {
        if (loadMore) {
            onLoadMoreComplete();
        } else {
            onRefreshComplete();
        }
        updateListView();
    }

    /** Redraws the rows and the empty view after the adapter's data changed. */
    public void updateListView() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /** Shows the empty view while the list has no rows. */
    public void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(listAdapter == null || listAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    // ---- empty view ----

    public void initEmptyView() {
        if (emptyActionButton != null) {
            emptyActionButton.setVisibility(View.GONE);
        }
        updateEmptyView();
    }

    public void setEmptyText(String text) {
        if (emptyTextView != null) {
            emptyTextView.setText(text);
        }
    }

    public void setEmptyTip(String text) {
        setEmptyText(text);
    }

    public void showEmptyText(String text) {
        setEmptyText(text);
    }

    public void setListEmptyText(String text) {
        setEmptyText(text);
    }

    public void setEmptyMessage(String text) {
        setEmptyText(text);
    }

    public void showEmpty(String text) {
        if (emptyImage != null) {
            emptyImage.setVisibility(View.GONE);
        }
        setEmptyText(text);
    }

    public void showEmpty(int imageResId, String text) {
        if (emptyImage != null) {
            emptyImage.setImageResource(imageResId);
            emptyImage.setVisibility(View.VISIBLE);
        }
        setEmptyText(text);
    }

    public void showEmptyView(int imageResId, String text) {
        showEmpty(imageResId, text);
    }

    /** Ends the loading state and shows the load-error text in the empty view. */
    public void showErrorState() {
        finishLoading();
        setEmptyText(getString(R.string.empty_data_error));
        updateEmptyView();
    }

    // ---- header statistic ----

    public void showStatistic(TextView statisticView) {
        if (statisticView != null) {
            statisticView.setVisibility(View.VISIBLE);
        }
    }

    public void hideStatistic(TextView statisticView) {
        if (statisticView != null) {
            statisticView.setVisibility(View.GONE);
        }
    }

    /** Rows in the adapter, 0 before it exists. */
    public int getOrderCount() {
        return listAdapter == null ? 0 : listAdapter.getCount();
    }

    // ---- request helpers ----

    public Context getFetchContext() {
        return getActivity();
    }

    /** The logged-in user's access token, for requests built by the subclass. */
    public String getAccessToken() {
        return PoiUserHelper.getAccessToken();
    }

    public String getRequestTag() {
        return getNetWorkTag();
    }

    public String getRequestName() {
        return getNetWorkTag();
    }
}
