/*
 * Defines the contract between a paged product list screen and its presenters. ProductView adds to
 * ViewHost the context a presenter reads (network tag, activity, tab id, lifecycle owner) and the
 * display switches it drives, such as loading, list, not-found, search-error and footer states.
 * ProductPresenter exposes the loaded products, refresh, and keyword and intent entry points.
 * ProductSelectPresenter adds a way to refresh the adapter.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

import java.util.ArrayList;

public interface ProductListContract2 {
    interface ProductView extends ViewHost {

        String getNetWorkTag();

        FragmentActivity getActivity();

        long getTabId();

        void toggleLoading(boolean loading);

        LifecycleOwner getLifecycleOwner();

        void showListView();

        // 设置分页加载提示语
        void onGetBottomTip(int total);

        // 停止分页加载
        void stopFooterRefresh();

        void disableFooterRefresh();

        void showNotFoundView();

        void showSearchErrorView();

        void hideListView();

        void setSearchKeywords(String keywords);
    }

    /**
     * The element type of getProducts is chosen at the call site, so a caller can receive a list
     * typed to a ProductItemBean subclass without casting.
     */
    interface ProductPresenter extends MarkerInterface {
        <P extends ProductItemBean> ArrayList<P> getProducts();

        void refresh();

        void handleKeyword(@Nullable String keyword);

        void handleIntent(@Nullable Intent intent);
    }

    interface ProductSelectPresenter extends ProductPresenter {
        void refreshAdapter();
    }
}
