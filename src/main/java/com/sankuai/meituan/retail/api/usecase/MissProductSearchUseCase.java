/*
 * Runs the missing-product search. createObservable turns a MissProductQuery into a form POST
 * through SPLSearchService, and transform maps the reply's data into a MissProductResult that
 * holds two product lists. The query and result types implement the presenter's request and
 * response interfaces so they fit the generic use-case types.
 */
package com.sankuai.meituan.retail.api.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retail.api.response.QuickShelfProductResult;
import com.sankuai.meituan.retail.api.service.SPLSearchService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

/**
 * The type arguments give, in order, the query type, the mapped result type and the raw data type
 * inside BaseResponse.
 */
public final class MissProductSearchUseCase extends UseCaseWithResponse<MissProductSearchUseCase.MissProductQuery, MissProductSearchUseCase.MissProductResult, QuickShelfProductResult> {
    static {
        Paladin.record(-759252158236241734L);
    }

    public MissProductSearchUseCase(String id) {
        super(id);
    }


    @NonNull
    @Override
    public final MissProductResult transform(@NonNull final BaseResponse<QuickShelfProductResult> response) {
        // Only the data payload is passed on. A null data still yields a non-null result whose
        // lists stay null, so the @NonNull return holds.
        return new MissProductResult(response.data);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<QuickShelfProductResult>> createObservable(@Nullable final MissProductQuery query) {
        // A null query produces a null Observable instead of a request. Otherwise the four query
        // fields are passed unchanged as form fields.
        return (query == null ? null
                : WMNetwork.a(SPLSearchService.class)
                .missProductSearch(query.keyWord, query.spuId, query.awardCode, query.awardTypeCode));
    }

    /**
     * Mutable holder that the caller fills in. When a field is left unset, spuId goes out as 0 and
     * the strings as null.
     */
    public static final class MissProductQuery implements BasePresenter3.Request2 {
        public String keyWord;
        public String awardCode;
        public String awardTypeCode;
        public long spuId;
    }

    public static final class MissProductResult implements BasePresenter3.Response2 {

        @Nullable
        public List<QuickShelfProduct> products;
        @Nullable
        public List<QuickShelfProduct> recommendedProducts;

        private boolean isEmpty() {
            return CollectionUtils2.isEmpty(products) && CollectionUtils2.isEmpty(recommendedProducts);
        }

        /**
         * Assigns the server's productList to products and its standardProductList to
         * recommendedProducts by reference.
         */
        public MissProductResult(@Nullable final QuickShelfProductResult data) {
            if (data != null) {
                this.products = data.productList;
                this.recommendedProducts = data.standardProductList;
            }
        }


    }
}
