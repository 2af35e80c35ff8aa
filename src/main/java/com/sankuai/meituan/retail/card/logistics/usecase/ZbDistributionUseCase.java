/*
 * Sends an order's distribution code and type to RetailCardService.checkZBDistribution and returns
 * the body it gets back. createObservable casts the request to ZbDistributionParams and passes it
 * to requestZbDistribution, which forwards the four param fields to the service. transform hands
 * the response to createResult, which wraps its body in a ZbDistributionResult. Nothing here
 * overrides isSuccess, so which responses reach transform is decided by UseCaseWithResponse.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.RetailZbDistributionInfo;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ZbDistributionUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8592649595572201461L);
    }

    /**
     * The string is passed unchanged to UseCaseWithResponse; apart from the PatchProxy check
     * nothing else is set up.
     */
    public ZbDistributionUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ff737562771761327f6f80f311c7f49", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ff737562771761327f6f80f311c7f49");
            return;
        }
    }

    /**
     * Fields go out in the order orderId, poiId, distributionCode, distributionType; a null params
     * object yields a null Observable and no call, and distributionCode is forwarded even when it
     * is null.
     */
    @Nullable
    private Observable<BaseResponse<RetailZbDistributionInfo>> requestZbDistribution(@Nullable ZbDistributionParams zbDistributionParams) {
        Object[] objArr = {zbDistributionParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e52a24f4a05c747fdfa0cd47b9ed6e2", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e52a24f4a05c747fdfa0cd47b9ed6e2") : zbDistributionParams == null ? null : WMNetwork.getService(RetailCardService.class).checkZBDistribution(zbDistributionParams.orderId, zbDistributionParams.poiId, zbDistributionParams.distributionCode, zbDistributionParams.distributionType);
    }

    /**
     * The body is wrapped as it is; a null data body gives a result whose info is null, which the
     * receiver has to handle.
     */
    @Nullable
    private ZbDistributionResult createResult(@NonNull BaseResponse<RetailZbDistributionInfo> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c966c7c82259469144eeab8cf2e91739", 4611686018427387904L)) {
            return (ZbDistributionResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c966c7c82259469144eeab8cf2e91739");
        }
        return new ZbDistributionResult(baseResponse.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The request must be a ZbDistributionParams for this cast; a null request passes through
        // and ends as a null Observable.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e52a24f4a05c747fdfa0cd47b9ed6e2", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e52a24f4a05c747fdfa0cd47b9ed6e2") : requestZbDistribution((ZbDistributionParams) request2);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The raw BaseResponse is cast to its typed form so createResult can read data as
        // RetailZbDistributionInfo; a generic cast is not checked at runtime, so a body of another
        // type shows up only where info is used.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c966c7c82259469144eeab8cf2e91739", 4611686018427387904L) ? (ZbDistributionResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c966c7c82259469144eeab8cf2e91739") : createResult((BaseResponse<RetailZbDistributionInfo>) baseResponse);
    }

    /**
     * Request payload; the constructor sets nothing, so until the caller fills them the ids and
     * type are 0 and distributionCode is null.
     */
    public static final class ZbDistributionParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public long poiId;
        public String distributionCode;
        public int distributionType;

        public ZbDistributionParams() {
        }
    }

    /**
     * Response wrapper; info is the body of the check response and may be null when the server
     * sent no data.
     */
    public static final class ZbDistributionResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RetailZbDistributionInfo info;

        public ZbDistributionResult(RetailZbDistributionInfo retailZbDistributionInfo) {
            this.info = retailZbDistributionInfo;
        }
    }
}
