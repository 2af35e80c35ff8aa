/*
 * Fetches the popup configuration and returns it as a BasePresenter3.Response2 through the
 * UseCaseWithResponse contract. createObservable builds the request Observable and transform
 * unwraps the reply. The request argument is not used to build the call, so every request yields
 * the same GET. transform returns the BaseResponse data field as it is, so a reply without data
 * gives null rather than an empty ResponseValue.
 */
package com.sankuai.meituan.retail.workbench2.health.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.health.model.HealthPopupInfo;
import com.sankuai.meituan.retail.workbench2.health.service.HealthService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class HealthPopupInfoUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5382959034788407733L);
    }

    @Keep
    public static class ResponseValue implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("shippingPriceMinFreePopupDesc")
        public HealthPopupInfo shippingPriceMinFreePopupDesc;
        /**
         * A primitive boolean, so it stays false when the JSON omits the key.
         */
        @SerializedName("hitShippingPriceMinFreeGray")
        public boolean hitShippingPriceMinFreeGray;
    }

    public HealthPopupInfoUseCase(String str) {
        // Java requires super() to run first, so the redirect check below can never skip the
        // superclass constructor.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = HealthPopupInfoUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "53297666ff094a1603e15941ba166729", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "53297666ff094a1603e15941ba166729");
        }
    }

    @Nullable
    private ResponseValue extractData(@NonNull BaseResponse<ResponseValue> baseResponse) {
        // Matches transform but has no redirect check, and returns null when the reply carries no
        // data.
        return baseResponse.data;
    }

    @Nullable
    private Observable<BaseResponse<ResponseValue>> fetchPopupInfo(@Nullable ParamsRequest paramsRequest) {
        Object[] objArr = {paramsRequest};
        ChangeQuickRedirect changeQuickRedirect = HealthPopupInfoUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c682f762418487962d45a804b2bbbc0", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c682f762418487962d45a804b2bbbc0");
        }
        // Ignores paramsRequest, so a null request still produces a network call.
        return WMNetwork.getService(HealthService.class).fetchHealthPopupInfo();
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        // Unchecked cast: data of any other type throws ClassCastException here, while null data
        // passes through as null.
        return (ResponseValue) baseResponse.data;
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast exists only to build the argument array, but a Request2 that is not a
        // ParamsRequest still throws ClassCastException. The redirect key matches fetchPopupInfo.
        Object[] objArr = {(ParamsRequest) request};
        ChangeQuickRedirect changeQuickRedirect = HealthPopupInfoUseCase.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c682f762418487962d45a804b2bbbc0", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2c682f762418487962d45a804b2bbbc0") : WMNetwork.getService(HealthService.class).fetchHealthPopupInfo();
    }
}
