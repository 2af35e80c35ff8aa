/*
 * Requests the shop's product count without any input and wraps it in a ProductsCountResult, built
 * the same way as the category request on NetworkPresenter under the caller's tag.
 * createObservable calls the count endpoint, and convert takes the response's data as it is.
 */
package com.sankuai.meituan.retail.magiccube.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCountBean;
import com.sankuai.meituan.retail.magiccube.domain.service.MagicCubeService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

/**
 * The type arguments are, in order, the input, the result passed on and the raw response type,
 * with EmptyRequest as the input because the endpoint takes no parameters.
 */
public final class ProductsCountUseCase extends NetworkPresenter<EmptyRequest, ProductsCountUseCase.ProductsCountResult, RetailBaseResponse<MagicCubeCountBean>> {
    public ProductsCountUseCase(final String tag) {
        super(tag);
    }

    @Override
    public final Observable<RetailBaseResponse<MagicCubeCountBean>> createObservable(@Nullable EmptyRequest request) {
        // The request argument goes unused downstream, so null is accepted.
        return createCountObservable(request);
    }

    @Override
    public final ProductsCountResult convert(@NonNull RetailBaseResponse<MagicCubeCountBean> response) {
        return toCountResult(response);
    }

    @Override
    public final void onError(@NonNull ResponseWrapper error) {
        // Adds no behaviour of its own; errors go to the superclass unchanged.
        super.onError(error);
    }

    /**
     * count is null whenever the response carried no data, since no default is substituted.
     */
    public static final class ProductsCountResult implements BasePresenter3.Response2 {
        public MagicCubeCountBean count;

        public ProductsCountResult(final MagicCubeCountBean count) {
            this.count = count;
        }
    }

    //region objects

    private Observable<RetailBaseResponse<MagicCubeCountBean>> createCountObservable(@Nullable EmptyRequest request) {
        // The service is looked up each time an observable is built.
        return WMNetwork.getService(MagicCubeService.class).requestProductsCount();
    }

    private ProductsCountResult toCountResult(@NonNull RetailBaseResponse<MagicCubeCountBean> response) {
        // Only the data field is kept; the rest of the response does not reach the result.
        return new ProductsCountResult(response.data);
    }

    //endregion
}
