/*
 * Pairs the view and presenter contracts for a goods list screen that shows a category tree and a
 * goods list in two RecyclerViews.
 */
package com.sankuai.meituan.retail.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.mvp.view.adapter.BaseGoodsCategoryTreeAdapter;
import com.sankuai.meituan.retail.mvp.view.adapter.BaseGoodsListAdapter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public interface GoodsListContract {

    /**
     * The view owns the widgets and hands them out through getters; showLoading takes a requestId
     * alongside the flag, and getNetTag supplies a tag string.
     */
    interface GoodsListView extends ViewHost {

        void showLoading(boolean showLoading, String requestId);

        void setCategoryName(String categoryName);

        void initRecyclerViewAdapter(BaseGoodsCategoryTreeAdapter leftCategoryAdapter, BaseGoodsListAdapter rightFoodsAdapter);

        String getNetTag();

        RecyclerView getFoodsListRecyclerView();

        RecyclerView getCategoryRecyclerView();

        PullToRefreshView getPullToRefreshView();

        Context getPageContext();
    }

    /**
     * The presenter takes clicks on goods, tags and categories, tracks the current category as an
     * int index, and reports selection by spu id and whether another page exists.
     */
    interface GoodsListPresenter extends MarkerInterface {
        void onSpuClick(WmProductSpuVo wmProductSpuVo);

        void onTagClick(TagValue tagValue);

        boolean isSpuSelected(long spuId);

        void updateSpu(WmProductSpuVo wmProductSpuVo);

        void setCurrentCategory(int current);

        void onCategoryClick(int currentCategory);

        int getCurrentCategory();

        void getView();

        boolean hasNextPage();
    }
}
