/*
 * Sends a cycle-buy refund application through RetailCardService and reports success with an
 * EmptyResponse2, whatever the reply body holds. createObservable casts the request to
 * ParamsRequest and forwards its params, and shouldReport returns false for every response.
 */
package com.sankuai.meituan.retail.card2.cycle.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

public final class CycleBuyRefundApplyUseCase extends UseCaseWithResponse {

    public CycleBuyRefundApplyUseCase(@NonNull final String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The reply body is typed Object and never read, so every response that reaches transform
        // becomes a new, non-null EmptyResponse2.
        return new EmptyResponse2();
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A Request2 of any other type fails this cast with ClassCastException, while a null
        // request yields a null Observable and no call is made.
        ParamsRequest paramsRequest = (ParamsRequest) request;
        return paramsRequest == null ? null : requestRefundApply(paramsRequest);
    }

    /**
     * 退款申请
     */
    @Nullable
    private Observable<BaseResponse<Object>> requestRefundApply(@Nullable final ParamsRequest request) {
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).cycleBuyRefundApply(request.params);
    }

    @Override
    public final boolean shouldReport(ResponseWrapper response) {
        return false;
    }
}
