/*
 * Fetches audit counts from HealthApiService.getPoiAuditStatistics and wraps them in AuditResult
 * for a BasePresenter3 presenter. createObservable supplies the request stream, and transform maps
 * each BaseResponse into a Response2. Every constructor and private method first asks PatchProxy
 * whether a redirect is registered in changeQuickRedirect. If one is, the call is dispatched there
 * and the normal body is skipped. Apart from that static field, the class keeps no state of its
 * own.
 */
package com.sankuai.meituan.retail.health.usercase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.health.model.HealthAuditNumModel;
import com.sankuai.meituan.retail.health.service.HealthApiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class AuditUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7887577035205556221L);
    }

    /**
     * Java requires super(name) to run first, so a redirect can only skip the empty remainder of
     * this constructor.
     */
    public AuditUseCase(String name) {
        super(name);
        Object[] args = {name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e6e12fdd93f80d5fcf2e0decb2473049",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e6e12fdd93f80d5fcf2e0decb2473049");
            return;
        }
    }

    /**
     * Response that carries the audit count model; auditNum is null when the server response had
     * no data.
     */
    public static final class AuditResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Nullable
        public HealthAuditNumModel auditNum;

        /**
         * When a redirect handles construction, the assignment below is skipped and auditNum stays
         * null.
         */
        public AuditResult(@Nullable HealthAuditNumModel auditNum) {
            Object[] args = {auditNum};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7f757d06504be38b63d01b5a7ed96fa6",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "7f757d06504be38b63d01b5a7ed96fa6");
                return;
            }
            this.auditNum = auditNum;
        }

    }

    /**
     * The request argument is ignored because the endpoint takes no parameters, so a null request
     * behaves the same as any other.
     */
    @Nullable
    private Observable<BaseResponse<HealthAuditNumModel>> fetchAuditStatistics(@Nullable EmptyRequest request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5838bd77f6a91f22e2922ed1d930e74a",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5838bd77f6a91f22e2922ed1d930e74a");
        }
        return WMNetwork.getService(HealthApiService.class)
                .getPoiAuditStatistics();
    }

    /**
     * Reads only response.data. The response must be non-null, since dereferencing a null one
     * throws NullPointerException.
     */
    @Nullable
    private AuditResult toAuditResult(@NonNull BaseResponse<HealthAuditNumModel> response) {
        Object[] args = {response};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "918eca92b7b0d81f1e18900b55a3f812",
                4611686018427387904L)) {
            return (AuditResult) PatchProxy.accessDispatch(args, this, redirect, false,
                    "918eca92b7b0d81f1e18900b55a3f812");
        }
        return new AuditResult(response.data);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // A null request passes the cast, but any Request2 other than EmptyRequest throws
        // ClassCastException.
        return fetchAuditStatistics((EmptyRequest) request2);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The raw BaseResponse is passed on unchecked, and its data is treated as
        // HealthAuditNumModel.
        return toAuditResult(response);
    }

}
