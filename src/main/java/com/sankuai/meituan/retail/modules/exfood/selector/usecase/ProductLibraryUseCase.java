/*
 * Fetches first-level standard category tags for a keyword and hands the presenter callback one
 * ProductLibraryListEntity per successful response. onSuccess puts the tags in the entity with
 * categoryEnum 0 only when the store is a life market and the list is non-empty; otherwise it sets
 * categoryEnum 1.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.selector.GoodsCategoryRepository;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.ProductLibraryListEntity;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class ProductLibraryUseCase extends BasePresenter3 {

    public static final class ProductLibraryParams implements Request2 {
        public String keyword;

        public ProductLibraryParams(String keyword) {
            this.keyword = keyword;
        }
    }

    @Override
    public void onRequest(@Nullable Request2 request) {
        // The request must be a ProductLibraryParams or null; any other Request2 type throws
        // ClassCastException here.
        ProductLibraryParams params = (ProductLibraryParams) request;
        boolean isLifeMarketAdapt = RetailInfoHelper.getStoreInfo().isLifeMarket();
        // Copied to a local so the anonymous subscriber can capture it; the result goes to the
        // callback that was set when the request started.
        PresenterCallback<ProductLibraryListEntity> presenterCallback = callback;
        if (params == null || presenterCallback == null) {
            return;
        }
        GoodsCategoryRepository.getInstance().requestStandardFirstTags(params.keyword, 2, new ResponseSubscriber<BaseResponse<ArrayList<CategoryValue>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<CategoryValue>> repo) {
                ProductLibraryListEntity result = new ProductLibraryListEntity();
                // Example: a life-market store that gets two tags back receives categoryEnum 0 and
                // both tags. A store that is not a life market, or an empty or null list, receives
                // categoryEnum 1 and no values.
                if (repo != null && isLifeMarketAdapt && !CollectionUtil.isEmpty(repo.data)) {
                    result.categoryValues = repo.data;
                    result.categoryEnum = 0;
                } else {
                    result.categoryEnum = 1;
                }
                presenterCallback.onResult(result);
            }
        });
    }

}
