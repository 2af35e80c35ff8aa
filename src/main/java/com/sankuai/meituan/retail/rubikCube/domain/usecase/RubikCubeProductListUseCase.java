/*
 * Builds the request for one page of cube products under a tab and a category, and wraps the reply
 * for the presenter layer. createObservable turns a ProductListParams into a listCubeProducts call
 * by mapping the chosen category node to a first-level and a second-level category id. convert
 * puts the reply's data into a ProductListResult. ProductListSubscriber is the matching
 * lifecycle-bound callback base for screens that consume these results.
 */
package com.sankuai.meituan.retail.rubikCube.domain.usecase;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.service.RubikCubeService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

import rx.Observable;

/**
 * 魔方 - 商品列表
 */
public final class RubikCubeProductListUseCase extends NetworkPresenter<RubikCubeProductListUseCase.ProductListParams,
        RubikCubeProductListUseCase.ProductListResult, RetailBaseResponse<RubikCubeProductListBean>> {

    @Nullable
    @Override
    public final Observable createObservable(@Nullable ProductListParams request) {

        // Delegates to requestProductList, so a null request or a request without a category
        // yields a null Observable.
        return requestProductList(request);
    }

    @Nullable
    @Override
    public final ProductListResult convert(@NonNull RetailBaseResponse<RubikCubeProductListBean> response) {
        // Only unwraps the payload; no success or empty-list check happens here.
        return toResult(response);
    }

    public static abstract class ProductListSubscriber extends LifecycleResponseCallback<ProductListResult,
            RetailBaseResponse<List<RubikCubeProductListBean>>> {
        /**
         * The public tabId and pageNum fields let a caller record on the callback which tab and
         * page it issued.
         */
        public long tabId;
        public int pageNum;

        public ProductListSubscriber(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
        }
    }

    public static final class ProductListResult implements BasePresenter3.Response2 {
        public RubikCubeProductListBean productList;

        public ProductListResult(RubikCubeProductListBean productList) {
            this.productList = productList;
        }
    }

    /**
     * A plain mutable holder; the category may be either a top-level node or a child node, and
     * requestProductList decides which id fields to send from it.
     */
    public static final class ProductListParams implements BasePresenter3.Request2 {
        public long tabId;
        public RubikCategoryItem category;
        public int pageNum;
        public int pageSize;

        public ProductListParams(long tabId, RubikCategoryItem category, int pageNum, int pageSize) {
            this.tabId = tabId;
            this.category = category;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }

    public RubikCubeProductListUseCase(String bizKey) {
        super(bizKey);
    }

    @Nullable
    private ProductListResult toResult(@NonNull RetailBaseResponse<RubikCubeProductListBean> response) {
        // response.data is passed through unchecked, so a reply with no data gives a result whose
        // productList is null.
        return new ProductListResult(response.data);
    }

    @Nullable
    private Observable<RetailBaseResponse<RubikCubeProductListBean>> requestProductList(@Nullable ProductListParams req) {
        // With no request or no category there is nothing to query, so no network call is built
        // and null is returned.
        if (req == null || req.category == null) {
            return null;
        }
        long parentCategoryId;
        long secondCategoryId;
        // For a child node with id 12 under parent 3, firstCategoryId is 3 and secondCategoryId is
        // 12; for a top-level node with id 3, firstCategoryId is 3 and secondCategoryId is 0.
        if (req.category.isChildNode()) {
            parentCategoryId = req.category.getParentId();
            secondCategoryId = req.category.getId();
        } else {
            parentCategoryId = req.category.getId();
            secondCategoryId = 0L;
        }
        return WMNetwork.getService(RubikCubeService.class)
                .requestProductsList(req.tabId, parentCategoryId, secondCategoryId, req.pageNum, req.pageSize);
    }

}
