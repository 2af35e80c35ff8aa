/*
 * Fetches a cycle-buy refund amount from RetailCardService and wraps the Double reply in an Amount
 * response. createObservable casts the request to ParamsRequest and forwards its params to the
 * service, and transform hands the reply to toAmount.
 */
package com.sankuai.meituan.retail.card2.cycle.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CycleBuyGetAmountUseCase extends UseCaseWithResponse {

    public CycleBuyGetAmountUseCase(@NonNull final String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        return toAmount(response);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A Request2 of any other type fails this cast with ClassCastException, while a null
        // request passes the cast and yields a null Observable.
        ParamsRequest paramsRequest = (ParamsRequest) request;
        return paramsRequest == null ? null : requestAmount(paramsRequest);
    }

    /**
     * 实际退款金额
     */
    @Nullable
    private Amount toAmount(@NonNull final BaseResponse<Double> response) {
        // A reply without data gives a null result rather than an amount of 0.0, so callers can
        // tell "no amount" apart from a real zero.
        if (response.data == null) {
            return null;
        }
        Amount amount = new Amount();
        // The Double is unboxed into the primitive field here, which cannot throw
        // NullPointerException because null data has already returned above.
        amount.amount = response.data;
        return amount;
    }

    /**
     * 获取退款结果金额
     */
    @Nullable
    private Observable<BaseResponse<Double>> requestAmount(@Nullable final ParamsRequest request) {
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).cycleBuyGetAmount(request.params);
    }

    public static final class Amount implements BasePresenter3.Response2 {
        public double amount;
    }
}
