/*
 * Wraps one network request as a use case: createObservable turns the incoming LongRequest value
 * into a string and sends it to fetchNewOrderCancelState, transform wraps the response's data
 * payload in an EnableNewCancelResult, and onBefore runs the base handling and then hands the
 * response wrapper to OrderActionUtils.showResponseError. The class keeps no fields of its own.
 */
package com.sankuai.meituan.retail.card2.logistics.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

/**
 * 查询订单是否启用新的取消逻辑
 */
public final class FetchEnableNewCancel extends UseCaseWithResponse {
     static {
        Paladin.record(-8785682315593015647L);
    }

    /**
     * The identity is passed unchanged to the base use case.
     */
    public FetchEnableNewCancel(String identity) {
        super(identity);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The request must be a LongRequest, or the cast throws; a null request fails when its
        // value is read. For example, a value of 123 is sent as "123".
        return WMNetwork.getService(RetailCardService.class).fetchNewOrderCancelState(String.valueOf(((LongRequest) request).value));
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse data) {
        // The untyped payload is cast to EnableNewCancel; a null payload is wrapped as null, so
        // readers of the result must check its data.
        EnableNewCancel dataJSON = (EnableNewCancel) data.data;
        return new EnableNewCancelResult(dataJSON);
    }

    /**
     * Carries the parsed payload back through the Response2 type the presenter layer uses.
     */
    public static final class EnableNewCancelResult implements BasePresenter3.Response2 {
        @Nullable
        public EnableNewCancel data;

        public EnableNewCancelResult(EnableNewCancel data) {
            this.data = data;
        }

    }

    @Keep
    public static class EnableNewCancel {
        /**
         * Stays at Java's default of false unless the payload sets it.
         */
        public boolean haveTips;
    }

    @Nullable
    private EnableNewCancelResult buildResult(@NonNull BaseResponse<EnableNewCancel> base) {
        EnableNewCancel data = base.data;
        return new EnableNewCancelResult(data);
    }

    @Nullable
    private Observable<BaseResponse<EnableNewCancel>> requestEnableNewCancel(@Nullable LongRequest request) {
        return WMNetwork.getService(RetailCardService.class).fetchNewOrderCancelState(String.valueOf(request.value));
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper wrapper) {
        // The base handling runs first, then the error display, so both happen for every wrapper
        // passed in.
        super.onBefore(wrapper);
        OrderActionUtils.showResponseError(wrapper);
    }
}
