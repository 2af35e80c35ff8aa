/*
 * Runs the paged SPU keyword search. createObservable turns an SpuListQuery into a form POST
 * through SPLSearchService.newCreateSearch, and transform wraps the list in the reply in an
 * SpuListResult. Unlike the missing-product use case, it passes the payload list through without
 * splitting it.
 */
package com.sankuai.meituan.retail.api.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.api.service.SPLSearchService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

public final class SpuListSearchUseCase extends UseCaseWithResponse<SpuListSearchUseCase.SpuListQuery, SpuListSearchUseCase.SpuListResult, List<ProductItemBean>> {
    static {
        Paladin.record(-7340331767378911082L);
    }

    public SpuListSearchUseCase(String id) {
        super(id);
    }


    @NonNull
    @Override
    public final SpuListResult transform(BaseResponse<List<ProductItemBean>> response) {
        // The list wrapped here is null when the reply carries no data.
        return new SpuListResult(response.data);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<List<ProductItemBean>>> createObservable(@Nullable final SpuListQuery query) {
        // A null query yields no Observable. Page number and size are forwarded unchanged, so the
        // caller decides whether paging starts at 0 or 1.
        return (query == null ? null
                : WMNetwork.a(SPLSearchService.class)
                .newCreateSearch(query.keyWord, query.pageNum, query.pageSize));
    }

    /**
     * Unset int fields default to 0, so a caller that forgets to set pageSize sends pageSize=0.
     */
    public static final class SpuListQuery implements BasePresenter3.Request2 {
        public String keyWord;
        public int pageNum;
        public int pageSize;
    }

    public static final class SpuListResult implements BasePresenter3.Response2 {

        @Nullable
        public List<ProductItemBean> products;

        /**
         * Keeps the given list reference as is; null is allowed.
         */
        public SpuListResult(@Nullable List<ProductItemBean> products) {
            this.products = products;
        }


    }
}
