/*
 * Loads an order's run-errands logistics history through the V2 endpoint and wraps it in a
 * RunErrandsResult. It mirrors LogisticsHistoryPresenter: the LongRequest value is sent as a
 * string, and a missing body ends the call through callback.onComplete with a null result.
 * Failures get a toast after the base handling. Only the endpoint and the RetailRunErrandsHistory
 * payload type differ.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

import rx.Observable;

public final class RunErrandsHistoryPresenter extends UseCaseWithResponse {

    static {
        Paladin.record(5516882137768119768L);
    }

    public static final class RunErrandsResult implements BasePresenter3.Response2 {

        /**
         * Never null when built by wrapRunErrandsResult, though its logisticsStatusList may still
         * be null.
         */
        public RetailRunErrandsHistory errands;

        public RunErrandsResult(RetailRunErrandsHistory errands) {
            this.errands = errands;
        }

    }

    public RunErrandsHistoryPresenter(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast assumes a LongRequest; any other Request2 subtype fails here with a
        // ClassCastException.
        return requestLogisticsHistoryV2((LongRequest) request);
    }

    @Nullable
    private Observable<BaseResponse<RetailRunErrandsHistory>> requestLogisticsHistoryV2(@Nullable LongRequest request) {
        // A value of 42L is sent as "42"; a null request yields a null Observable instead of a
        // call.
        return request == null
                ? null
                : WMNetwork.create(RetailCardService.class).getLogisticsHistoryV2(String.valueOf(request.value));
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        return wrapRunErrandsResult(baseResponse);
    }

    @Nullable
    private RunErrandsResult wrapRunErrandsResult(@NonNull BaseResponse<RetailRunErrandsHistory> baseResponse) {
        // Missing data goes to onComplete, and null is returned so no success result is produced.
        if (baseResponse.data == null) {
            // Because null is returned, no RunErrandsResult reaches the caller, and completion is
            // the only signal for an empty body.
            callback.onComplete();
            return null;
        } else {
            return new RunErrandsResult(baseResponse.data);
        }
    }

    @Override
    public final void onFailure(@NonNull ResponseWrapper responseWrapper) {
        super.onFailure(responseWrapper);
        // Falls back to a fixed message when there is no response body to take msg from.
        ToastUtils2.showToast(responseWrapper.response != null
                ? responseWrapper.response.msg
                : "数据加载失败");
    }
}
