/*
 * Fetches the compensation amount for caller-supplied params and hands it back wrapped in an
 * AmountResult. createObservable starts the request from a ParamsRequest. transform turns the
 * response body into the result object without inspecting it.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CompensateAmountPresenter extends UseCaseWithResponse {

    static {
        Paladin.record(5196986108403018373L);
    }

    /**
     * Carries the response data as it arrived; amount is null when the response had no data, so
     * readers must check it.
     */
    public static final class AmountResult implements BasePresenter3.Response2 {

        @Nullable
        public RetailCompensateAmount amount;

        public AmountResult(RetailCompensateAmount amount) {
            this.amount = amount;
        }

    }

    public CompensateAmountPresenter(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast assumes callers pass a ParamsRequest; a null request yields a null Observable.
        return requestCompensateAmount((ParamsRequest) request);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        return wrapAmountResult(baseResponse);
    }

    @Nullable
    private Observable<BaseResponse<RetailCompensateAmount>> requestCompensateAmount(@Nullable ParamsRequest request) {
        return request == null
                ? null
                : WMNetwork.create(RetailCardService.class).getCompensateAmount(request.params);
    }

    @Nullable
    private AmountResult wrapAmountResult(@NonNull BaseResponse<RetailCompensateAmount> baseResponse) {
        // Unlike the history presenters, a missing body is not short-circuited here, so a result
        // is built either way.
        return new AmountResult(baseResponse.data);
    }
}
