/*
 * Builds the keyword search request for cube products and wraps the reply. createObservable turns
 * a SearchParams into a searchCubeProducts call, and transform puts the reply's data into a
 * SearchResult. Unlike the category list use case, it extends UseCaseWithResponse and handles the
 * plain BaseResponse wrapper that the search endpoint returns.
 */
package com.sankuai.meituan.retail.rubikCube.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.service.RubikCubeService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 魔方 - 搜索商品列表
 */
public final class RubikCubeSearchUseCase extends UseCaseWithResponse<RubikCubeSearchUseCase.SearchParams,
        RubikCubeSearchUseCase.SearchResult, RubikCubeProductListBean> {

    @Nullable
    @Override
    public final Observable createObservable(@Nullable SearchParams request) {
        return requestSearch(request);
    }

    @Nullable
    @Override
    public final SearchResult transform(@NonNull BaseResponse<RubikCubeProductListBean> response) {
        // Only unwraps the payload; any check of the reply's status is left to the base class.
        return toResult(response);
    }

    public static final class SearchResult implements BasePresenter3.Response2 {
        public final RubikCubeProductListBean productList;

        public SearchResult(RubikCubeProductListBean productList) {
            this.productList = productList;
        }
    }

    public static final class SearchParams implements BasePresenter3.Request2 {
        /**
         * Sent as is; this class does no trimming and no empty check on the keyword.
         */
        public String searchWord;
        public int pageNum;
        public int pageSize;
        public long tabId;

        public SearchParams(String searchWord, int pageNum, int pageSize, long tabId) {
            this.searchWord = searchWord;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.tabId = tabId;
        }
    }

    public RubikCubeSearchUseCase(String bizKey) {
        super(bizKey);
    }

    @Nullable
    private SearchResult toResult(@NonNull BaseResponse<RubikCubeProductListBean> response) {
        return new SearchResult(response.data);
    }

    @Nullable
    private Observable<BaseResponse<RubikCubeProductListBean>> requestSearch(@Nullable SearchParams req) {
        // Without a request no call is built and null is returned, the same as the category list
        // use case.
        if (req == null) {
            return null;
        }
        // The arguments follow the service's order, in which tabId comes after the paging values
        // and not first.
        return WMNetwork.getService(RubikCubeService.class)
                .requestProductsListSearch(req.searchWord, req.pageNum, req.pageSize, req.tabId);
    }


}
