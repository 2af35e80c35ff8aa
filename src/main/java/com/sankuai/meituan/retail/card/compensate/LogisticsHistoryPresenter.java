/*
 * Loads an order's logistics status history by a numeric id and wraps it in a StatusHistoryResult.
 * createObservable turns the LongRequest value into the request argument. transform either wraps
 * the body or, when the body is missing, signals completion on the callback and returns null.
 * onFailure adds a toast after the base failure handling.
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

public final class LogisticsHistoryPresenter extends UseCaseWithResponse {

    static {
        Paladin.record(733470198345641317L);
    }

    public static final class StatusHistoryResult implements BasePresenter3.Response2 {

        /**
         * Never null when built by wrapStatusHistoryResult, since a missing body never reaches the
         * constructor.
         */
        public RetailOrderStatusHistory history;

        public StatusHistoryResult(RetailOrderStatusHistory history) {
            this.history = history;
        }

    }

    public LogisticsHistoryPresenter(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        return requestLogisticsHistory((LongRequest) request);
    }

    @Nullable
    private Observable<BaseResponse<RetailOrderStatusHistory>> requestLogisticsHistory(@Nullable LongRequest request) {
        // The id is sent as its decimal string, so 42L becomes "42"; a null request yields a null
        // Observable.
        return request == null
                ? null
                : WMNetwork.create(RetailCardService.class).getLogisticsHistory(String.valueOf(request.value));
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        return wrapStatusHistoryResult(baseResponse);
    }

    @Nullable
    private StatusHistoryResult wrapStatusHistoryResult(@NonNull BaseResponse<RetailOrderStatusHistory> baseResponse) {
        // Missing data goes to onComplete, and null is returned so no success result is produced.
        if (baseResponse.data == null) {
            // Because null is returned, no StatusHistoryResult reaches the caller, and completion
            // is the only signal for an empty body.
            callback.onComplete();
            return null;
        } else {
            return new StatusHistoryResult(baseResponse.data);
        }
    }

    @Override
    public final void onFailure(@NonNull ResponseWrapper responseWrapper) {
        // The base handling runs before the toast, so whatever it does happens first.
        super.onFailure(responseWrapper);
        // Shows the server's msg when a response body exists, otherwise a fixed fallback text.
        ToastUtils2.showToast(responseWrapper.response != null
                ? responseWrapper.response.msg
                : "数据加载失败");
    }
}
