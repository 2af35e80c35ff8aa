/*
 * Fetches the store's auto-accept settings through the UseCaseWithResponse pattern.
 * createObservable builds a POST from the service interface declared here, and transform wraps the
 * response body in an AutoAcceptResult. The request argument plays no part in the call, and the
 * two steps share no state beyond the tag handed to the base class.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;

import rx.Observable;

public final class GetAutoAcceptOrderUseCase extends UseCaseWithResponse {

    static {
        Paladin.record(-1901745315329506970L);
    }

    public GetAutoAcceptOrderUseCase(String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public final Response2 transform(@NonNull BaseResponse responseData) {
        // The raw BaseResponse goes to a typed parameter as an unchecked conversion. data.data is
        // wrapped as-is, so the result's info can be null.
        return toResult(responseData);
    }

    @Nullable
    private AutoAcceptResult toResult(@NonNull BaseResponse<AutoAcceptInfo> data) {
        return new AutoAcceptResult(data.data);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable Request2 request) {
        // Casting null is allowed. A request that is not an EmptyRequest throws ClassCastException
        // before any call is built.
        return setCallback((EmptyRequest) request);
    }

    @Nullable
    private Observable<BaseResponse<AutoAcceptInfo>> setCallback(@Nullable EmptyRequest request) {
        // The request argument is not read, so every call hits the same endpoint with no
        // parameters.
        return WMNetwork.a(RetailGetAutoAcceptInfoService.class).request();
    }

    public interface RetailGetAutoAcceptInfoService {
        @POST("api/retail/poi/mAutoaccept/info")
        Observable<BaseResponse<AutoAcceptInfo>> request();
    }

    public static final class AutoAcceptResult implements Response2 {
        public AutoAcceptInfo info;

        public AutoAcceptResult(AutoAcceptInfo info) {
            this.info = info;
        }

        /**
         * This accessor is private, so callers read the public info field.
         */
        private AutoAcceptInfo getInfo() {
            return info;
        }
    }
}
