/*
 * Fetches PoiAuditStatistics from AuditService and hands them to the caller wrapped in a
 * PoiAuditStatisticsResult. createObservable builds the request without reading its argument, and
 * transform lifts the reply's data field into the result object. Each method, and the result's
 * constructor, first checks PatchProxy for a registered redirect. When one exists, it runs or
 * returns that in place of its own body.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.service.AuditService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PoiAuditStatisticsUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * statistics is null when the reply carried no data. It is also null when the constructor was
     * redirected, because the assignment sits in the else branch.
     */
    public static final class PoiAuditStatisticsResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Nullable
        public PoiAuditStatistics statistics;

        public PoiAuditStatisticsResult(@Nullable PoiAuditStatistics poiAuditStatistics) {
            Object[] objArr = {poiAuditStatistics};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31663fe99e5872cc6b7de34bc78955e7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31663fe99e5872cc6b7de34bc78955e7");
            } else {
                this.statistics = poiAuditStatistics;
            }
        }
    }

    static {
        Paladin.record(6208256494383540884L);
    }

    /**
     * The reply's data is cast to PoiAuditStatistics without a check. A null data field yields a
     * result whose statistics is null, and data of any other type throws ClassCastException here.
     */
    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a07e7c37d02ac99a3839939ad42755f9", 4611686018427387904L) ? (PoiAuditStatisticsResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a07e7c37d02ac99a3839939ad42755f9") : new PoiAuditStatisticsResult((PoiAuditStatistics) baseResponse.data);
    }

    /**
     * The request is only cast, never read, so null and an EmptyRequest lead to the same
     * parameterless service call. A request of any other class fails the cast.
     */
    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        EmptyRequest emptyRequest = (EmptyRequest) request;
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6daa3f58084e0d331e3046fa89cbdd66", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6daa3f58084e0d331e3046fa89cbdd66") : WMNetwork.getService(AuditService.class).getPoiAuditStatistics();
    }

    /**
     * The string goes straight to the base use case, and the redirect check follows because
     * super(str) must come first.
     */
    public PoiAuditStatisticsUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7283e8566a45f75cb10657279daa9e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7283e8566a45f75cb10657279daa9e4");
        }
    }

    /**
     * Typed form of transform under the same redirect key; here the generic type makes the cast of
     * data unnecessary.
     */
    @Nullable
    private PoiAuditStatisticsResult buildResult(@NonNull BaseResponse<PoiAuditStatistics> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a07e7c37d02ac99a3839939ad42755f9", 4611686018427387904L) ? (PoiAuditStatisticsResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a07e7c37d02ac99a3839939ad42755f9") : new PoiAuditStatisticsResult(baseResponse.data);
    }

    /**
     * Typed form of createObservable under the same redirect key, returning the same parameterless
     * service call.
     */
    @Nullable
    private Observable<BaseResponse<PoiAuditStatistics>> buildObservable(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6daa3f58084e0d331e3046fa89cbdd66", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6daa3f58084e0d331e3046fa89cbdd66") : WMNetwork.getService(AuditService.class).getPoiAuditStatistics();
    }
}
